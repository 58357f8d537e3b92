/*
 * Runs a per-language share-to-remove-ads feature backed by shared preferences and SD-card image
 * files. checkUpdate copies the bundled default image, then at most every eight hours runs
 * addShareNoAd on a background thread. addShareNoAd stores the open flag, title, content and image
 * name under language-suffixed keys and downloads a new image. addView shows a banner and button
 * while the feature is open and not yet shared, share opens the share dialog with the stored text
 * and image, and setSharedOver records completion.
 */
package com.ralbetec.jalnoren.share;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.util.ImgUtil;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.bo.BoxBo;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.circus.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareNoAdBo extends BoxBo {

	/**
	 * Static, so the banner layer and its host outlive the instance. Both are set only when
	 * addView draws.
	 */
	public static Layer mLayer;
	public static SYLayer layer;

	
	public void addView(SYLayer layer) {
		// Draws nothing when the feature is closed or already shared, leaving mLayer and layer
		// unchanged.
		if (isOpen() && !isSharedOver()) {
			ShareNoAdBo.layer = layer;
			mLayer = Layer.make();
			// Z order 100 places the banner layer above host children with a lower z order.
			mLayer.setZOrder(100);
			layer.addChild(mLayer);
			SYSprite ad_s = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png"));
			Texture2D[] texs = {Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png"),Texture2DUtil.makePNG("box/sharenoad/del_ads_t_2.png")};
			ad_s.playAnimate(0.5f, texs, true);
			ad_s.setAnchorX(0);
			ad_s.setPosition(Const.WIDTH * 0.025f,Const.HEIGHT * 0.1f);
			ad_s.setScale(1.2f);
			ad_s.setZOrder(10);
			mLayer.addChild(ad_s);
			
			ShareNoAdButton button = new ShareNoAdButton();
			button.setAnchorX(0);
			button.setScale(1.4f);
			// Placed just past the banner's right edge, overlapping it by 3 percent of the screen
			// width, at the banner's height.
			button.setPosition(ad_s.getPositionX() + ad_s.getWidth() - Const.WIDTH * 0.03f, ad_s.getPositionY());
			mLayer.addChild(button);
			
			SYSprite delay_s = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/hold_delay.png"));
			delay_s.setAnchorX(0);
			delay_s.setScale(1.2f);
			delay_s.setPosition(button.getPositionX() + button.getWidth() + Const.WIDTH * 0.02f, ad_s.getPositionY());
			// The tip starts hidden and is handed to the button as tip, so the button controls
			// when it appears.
			delay_s.setVisible(false);
			mLayer.addChild(delay_s);
			button.tip = delay_s;
		}
		
	}

	/*
	 * check update
	 */
	public void checkUpdate() {
		
		copyShareImg();
		
		Activity act = (Activity) Director.getInstance().getContext();
		long lastTime = SharedPreUtil.getValueLong(act, "shareNoAd_lastUpdateTime_"+DataBaseBo.getLanguage());
		// 28800000 ms is eight hours. A stored time of 0 means no fetch has run yet for this
		// language.
		if (lastTime == 0 || lastTime + 28800000 <  System.currentTimeMillis()) {
			// 判断是否更新 8小时更新一次
			SharedPreUtil.setValue(act, "shareNoAd_lastUpdateTime_"+DataBaseBo.getLanguage(), System.currentTimeMillis());
			// The time is saved before the thread starts, so a failed fetch still waits eight
			// hours before the next try.
			new Thread() {
				public void run() {
					addShareNoAd();
				}
			}.start();
		}
	}
	
	/*
	 * get server data
	 */
	public String getServerData() {
		// Stays empty on a network error, which addShareNoAd treats as no data.
		String result = "";
		try {
			result = NetUtil.sendGetRequest(HOST
					+ "checkNoAd.php" + "?lang=" + DataBaseBo.getLanguage() + "&key=" + Director.getInstance().getContext().getPackageName() );
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/*
	 * copy default share image 
	 */
	public static void copyShareImg() {
		Context context = Director.getInstance().getContext();
		// The copy runs only when the default image is missing or empty on the SD card.
		boolean shareImgExist = SDCardUtil.checkFileExistAndNotEmpty(SDCARD_IMG_PATH,
				"img/noad/" + DataBaseBo.getLanguage() + "/" + "default.png");
		if (!shareImgExist) {
			SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH + "img/noad/" + DataBaseBo.getLanguage()
					+ "/", "default.png");

			InputStream is = null;
			OutputStream os = null;
			try {
				is = context.getAssets().open("noad/" + DataBaseBo.getLanguage()
						+ "/" + "default.png");
				// Copies the bundled asset noad/<lang>/default.png to img/noad/<lang>/default.png
				// under the SD image path. Failures are only printed, and both streams are closed
				// either way.
				os = new FileOutputStream(SDCARD_IMG_PATH + "img/noad/" + DataBaseBo.getLanguage()
						+ "/" + "default.png");
				IOUtils.copy(is, os);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IOUtils.closeQuietly(is);
				IOUtils.closeQuietly(os);
			}
		}
	}
	
	/*
	 * fetch share settings from the server and download the share image
	 */
	public void addShareNoAd() {
		String result = getServerData();
		if (StringUtils.isNotEmpty(result)) {
			try {
				// All four keys are read before anything is saved, so a reply missing any of them
				// throws and leaves the stored settings untouched.
				JSONObject json = new JSONObject(result);
				String open = json.getString("open");
				String title = json.getString("title");
				String ad_img = json.getString("ad_img");
				String content = json.getString("content");
				
				//get ad share img before
				String ad_img_pre = SharedPreUtil
						.getValue("share_img_" + DataBaseBo.getLanguage());
				
				//save share data
				SharedPreUtil.setValue("share_open_"+ DataBaseBo.getLanguage(), open);
				SharedPreUtil.setValue("share_title_"+ DataBaseBo.getLanguage(), title);
				SharedPreUtil.setValue("share_content_"+ DataBaseBo.getLanguage(), content);
				
				//download share img
				if (isInsideImgPath(ad_img) && (StringUtils.isEmpty(ad_img_pre)
						|| !ad_img.equals(ad_img_pre))) {
					//save share img name
					SharedPreUtil.setValue("share_img_" + DataBaseBo.getLanguage(),
							ad_img);
					// Reached only when the name resolves inside the image folder and differs from
					// the stored one. The new name is stored first, so a later reply with the same
					// name skips this block, and an existing file is kept rather than fetched
					// again.
					File adImgFile = new File(SDCARD_IMG_PATH + ad_img);
					if(!adImgFile.exists()){
						File newAdImgFile = SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH,
								ad_img);
	
						if (newAdImgFile != null) {
							NetUtil.downloadFile(HOST_PRE + ad_img, newAdImgFile);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Resolves both paths canonically so that .. segments are applied, then requires the target to
	 * start with the base plus a separator. With a base of /sd/img, the name ../x.png resolves to
	 * /sd/x.png and is rejected, and /sd/imgX cannot pass as a prefix. An IOException counts as
	 * outside.
	 */
	private static boolean isInsideImgPath(String name) {
		try {
			String base = new File(SDCARD_IMG_PATH).getCanonicalPath();
			String target = new File(SDCARD_IMG_PATH + name).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	public static String getShareContent(){
		String content = SharedPreUtil.getValue("share_content_"+ DataBaseBo.getLanguage());
		// Falls back to the bundled share_content string when nothing is stored.
		if(content == null || !StringUtils.isNotEmpty(content)){
			content = Director.getInstance().getContext().getString(R.string.share_content);
		}
		return content;
	}
	
	public static String getShareImage(){
		String img_path = SharedPreUtil
				.getValue("share_img_" + DataBaseBo.getLanguage());
		// Returns the full SD-card path of the stored image, or an empty string when no name is
		// stored.
		if(img_path != null && StringUtils.isNotEmpty(img_path)){
			return SDCARD_IMG_PATH + img_path;
		}
		return "";
	}
	
	public static String getShareImageName(){
		String img_path = SharedPreUtil
				.getValue("share_img_" + DataBaseBo.getLanguage());
		if(img_path == null || !StringUtils.isNotEmpty(img_path)){
			img_path = "";
		}
		return img_path;
	}
	
	public static String getShareImageUrl(){
		String img_path = SharedPreUtil
				.getValue("share_img_" + DataBaseBo.getLanguage());
		if(img_path != null && StringUtils.isNotEmpty(img_path)){
			return HOST_PRE + img_path;
		}
		return "";
	}
	
	public static boolean isOpen(){
		boolean flag=false;
		String open_off = SharedPreUtil
				.getValue("share_open_" + DataBaseBo.getLanguage(),"");
		// Only the exact value "1" opens the feature. A missing, empty or any other value reads as
		// closed.
		if(open_off == null){
			flag = false;
		}else if(open_off.equals("1")){
			flag = true;
		}else if(open_off.equals("")){
			flag = false;
		}
		return flag;
	}
	
	public static String getShareTitle(){
		String title = SharedPreUtil.getValue("share_title_"+ DataBaseBo.getLanguage());
		if(title == null || !StringUtils.isNotEmpty(title)){
			title = "";
		}
		return title;
	}
	
	public static boolean isAdShowed(){
		boolean flag = true;
		// Returns false only when the feature is open and the share is already done; every other
		// combination returns true.
		if(!ShareNoAdBo.isOpen() || !ShareNoAdBo.isSharedOver()){
			flag = true;
		}else{
			flag = false;
			System.out.println("noad");
		}
		return flag;
	}
	
	public static void setSharedOver(){
		// The flag uses one key with no language suffix, so one share counts for every language,
		// and it is written only once.
		if(!ShareNoAdBo.isSharedOver()){
			SharedPreUtil.setValue("share_ad", "ok");
		}
	}
	
	public static boolean isSharedOver(){
		String p = SharedPreUtil.getValue("share_ad");
		if(p != null && p.equals("ok")){
			return true;
		}else{
			return false;
		}
	}


	public static void share() {
		// Refreshes the default image first so the fallback path below exists.
		copyShareImg();
		// check share image is completed
		final String imgFileName = getShareImageName();
		final String imgFile = BoxConst.SDCARD_IMG_PATH+ getShareImageName();
		boolean canUseImg = false;
		// The stored image is usable only if its file exists and ImgUtil judges it complete for
		// the extension after the last dot in its name, such as png for a.png.
		if(SDCardUtil.checkFileExist(BoxConst.SDCARD_IMG_PATH, imgFileName) && ImgUtil.isCompleteImg(imgFile, imgFileName.substring(imgFileName.lastIndexOf(".")+1))){
			canUseImg = true;
		}else{
			canUseImg = false;
		}
		
		if(!canUseImg){
			// An unusable image is deleted and fetched again on a background thread. This share
			// still sends the default image, because canUseImg stays false.
			SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_IMG_PATH, imgFileName);
			new Thread() {
				@Override
				public void run() {
					File icon = SDCardUtil.createFile2SDCard(BoxConst.SDCARD_IMG_PATH, imgFileName);
					if (icon != null) {
						NetUtil.downloadFile(ShareNoAdBo.getShareImageUrl(), icon);
					}
				}
			}.start();
		}
		
		Context context = Director.getInstance().getContext();

		// 启动分享
		OnekeyShare oks = new OnekeyShare();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.icon,
				context.getString(R.string.app_name));

		// title标题
		oks.setTitle(getShareTitle());
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.sharehost.example");
		// text是分享文本
		oks.setText(getShareContent());
		oks.setUrl("http://www.sharehost.example");
		// imagePath是图片的本地路径
		if (canUseImg && StringUtils.isNotEmpty(getShareImage())) {
			oks.setImagePath(getShareImage());
			oks.setImageUrl(getShareImageUrl());
		} else {
			// Falls back to the default image that copyShareImg places on the SD card.
			oks.setImagePath(SDCARD_IMG_PATH + "img/noad/"
					+ DataBaseBo.getLanguage() + "/" + "default.png");
		}
		oks.setSilent(false);
		// 设置分享事件回调
		oks.setCallback(new OneKeyShareCallback());

		oks.show(context);
	}
}
