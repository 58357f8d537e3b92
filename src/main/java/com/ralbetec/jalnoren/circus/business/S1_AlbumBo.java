/*
 * Drives the photo album layer. It adds the back button and, when the current language's photo
 * folder has files, share and delete buttons; otherwise it shows a "no image" label. addPhoto
 * reads that folder, sorts the files newest first into fileList, and shows them as scaled pages in
 * a PageControl. The page callbacks update currentindex and play the animal title sound taken from
 * the file name. The share and delete actions both work on fileList at currentindex, so addPhoto
 * must fill the list before they act.
 */
package com.ralbetec.jalnoren.circus.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.layer.S1_Album;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class S1_AlbumBo extends SYBo implements PageControl.IPageControlCallback {
	/**
	 * The album layer that receives every button, label and page control created here.
	 */
	S1_Album layer;

	public S1_AlbumBo(S1_Album layer) {
		this.layer = layer;
	}

	/**
	 * listFiles returns null when the folder is missing, and that case shows the label just as an
	 * empty folder does.
	 */
	public void addBackButton(float aimX, float aimY) {
		SYButton back = (SYButton) SYButton.make(Textures.back_btn,
				new TargetSelector(this, "btnReturn(float)", new Object[] { 0f }))
				.autoRelease();
		back.setPosition(aimX, aimY);
		layer.addChild(back,200);
		File file = new File(PHOTO_PATH+"/"+LanguageUtil.language());
		File[] files = file.listFiles();
		if(files != null&& files.length > 0){
			SYButton shareBtn=(SYButton) SYButton.make(Textures.share_btn, new TargetSelector(this,"shareButton(float)",new Object[]{0f})).autoRelease();
			// Positions are in the 800 by 480 base space: share sits at x 700 level with the back
			// button, and delete sits at 700, 60.
			shareBtn.setPosition(700, aimY);
			layer.addChild(shareBtn, 200);
			SYButton delete=(SYButton) SYButton.make(Textures.delet_btn, new TargetSelector(this,"clearButton(float)",new Object[]{0f})).autoRelease();
			delete.setPosition(700, 60);
			layer.addChild(delete,200);
		}else{
			// The label is placed at 400, 240, the centre of the base space, in black.
			Label noImage=(Label)Label.make(Director.getInstance().getContext().getResources().getString(R.string.noImage), 35).autoRelease();
			noImage.setColor(WYColor3B.make(0, 0, 0));
			noImage.setPosition(400, 240);
			layer.addChild(noImage);
		}
	}

	/**
	 * Plays the click sound and pops this scene, returning to the one pushed beneath it.
	 */
	public void btnReturn(float dt) {
		AudioManager.playEffect(R.raw.crab);
		Director.getInstance().popScene();
	}

	/**
	 * Index into fileList of the photo on screen; it starts at 0 and is set by the page callbacks.
	 */
	int currentindex=0;
	/**
	 * Filled by sortList, which appends without clearing.
	 */
	List<File> fileList=new ArrayList<File>();
	public void addPhoto(int initIndex){
		File file = new File(PHOTO_PATH+"/"+LanguageUtil.language());
		File[] files = file.listFiles(); 
		sortList(files);
		if(fileList!=null&&fileList.size()>0){
			PageControl pageControl=PageControl.make();
			pageControl.setPageSpacing(250);
			for (int i = 0; i < fileList.size(); i++) 
			{
				Sprite sprite = (Sprite) Sprite.make(Texture2D.makeFile(fileList.get(i).getPath())).autoRelease();
				// Stretches every photo to 250 by 300 base units; for example, a 500 by 600 image
				// gets a scale of 0.5 on each axis.
				sprite.setScale(250 / sprite.getWidth(),300 / sprite.getHeight());
				pageControl.addPage(sprite);
			}
			// Pages were added in fileList order, so page numbers match fileList indexes.
			pageControl.setInitialPage(initIndex);
			pageControl.setCallback(this);
			layer.addChild(pageControl);
			System.out.println(initIndex);
			// After a delay of 1, playFirstSound is called with the arguments 0f and 0, so it
			// plays the title for fileList entry 0.
			layer.scheduleOnce(new TargetSelector(this, "playFirstSound(float , int)", new Object[]{0f,0}), 1);
		}
	}
	/**
	 * Takes the name up to the first underscore; for example, Lion_12345.png becomes Lion.
	 */
	public void playFirstSound(float dt,int initIndex){
		titleSound(StringUtils.substringBefore(fileList.get(initIndex).getName(), "_"));
	}
	  /** 
     * 按文件名中的时间戳从新到旧排列照片
     */ 
    private void sortList(File[] files){ 
    	if(files != null&& files.length  > 0){
    		for (File file : files) {
    			fileList.add(file);
			}
    		// Sorts by the number between the first underscore and the next dot, largest first;
    		// for example, Lion_200.png comes before Tiger_150.png. A name without digits in that
    		// place makes parseLong throw NumberFormatException.
    		Collections.sort(fileList,new Comparator<File>() {

				public int compare(File lhs, File rhs) {
					long l = Long.parseLong(StringUtils.substringBetween(lhs.getName(),"_","."));
					long r = Long.parseLong(StringUtils.substringBetween(rhs.getName(),"_","."));
					return  (l > r) ? -1 : 1;
				}
			});
    	}
    }
	/**
	 * tag is used directly as the fileList index, which lines up because pages were added in list
	 * order.
	 */
	public void onPageChanged(int controlPointer, int tag) {
		currentindex=tag;
		titleSound(StringUtils.substringBefore(fileList.get(tag).getName(), "_"));
	 }

	 public void onPageClicked(int controlPointer, int tag) {
		 currentindex=tag;
		 titleSound(StringUtils.substringBefore(fileList.get(tag).getName(), "_"));
	 }
	 /**
	  * Only a settled page or a click updates currentindex, so position changes while dragging
	  * need no work.
	  */
	 public void onPagePositionChanged(int controlPointer, int page,
				float percent) {
	
	 }
	 /**
	  * The dialog is built inside runOnUiThread because Android dialogs must be created on the UI
	  * thread. Choosing no just dismisses the dialog, since its listener is null.
	  */
	 public void clearButton(float dt){
		 AudioManager.playEffect(R.raw.crab);
		 final Activity act=(Activity)Director.getInstance().getContext();
		 act.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(act).setMessage(R.string.DeleteOrReturn).setNegativeButton(R.string.no, null).
				setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int which) {
						// On yes, this deletes the current file, then rebuilds the album with new
						// S1_Album(0) and fades to it through white over one second. The new album
						// then reads the folder again without the deleted photo.
						if(fileList !=null&&fileList.size()>=currentindex){
							AudioManager.playEffect(R.raw.s1_delpic,3);
							fileList.get(currentindex).delete();
							Scene scene = Scene.make();
							Layer layer = new S1_Album(0);
							scene.addChild(layer);
							Director.getInstance().replaceScene( 
									ColorFadeTransition.make(1.0f,scene, WYColor3B.make(255, 255, 255))); 
						}
					}
				}).show();
			}
		});
	 }
	 public  void  shareButton(float dt){
		 AudioManager.playEffect(R.raw.crab);
		 if(fileList !=null&&fileList.size()>=currentindex){
			 Resources r=Director.getInstance().getContext().getResources();
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/png");  
				intent.putExtra("body", "share");

				intent.putExtra(Intent.EXTRA_SUBJECT,r.getString(R.string.shareTitle));
				intent.putExtra(Intent.EXTRA_TEXT,r.getString(R.string.shareText_1));
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+fileList.get(currentindex).getPath()));
				((Activity)Director.getInstance().getContext()).startActivity(Intent.createChooser(intent,r.getString(R.string.txt_popName)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		 }
	 }
	/**
	 * Matches the name exactly, with case counting, against 22 animal names; any other name plays
	 * nothing.
	 */
	public void titleSound(String name) {
		 if(name.equals("Bear")){
			 AudioManager.playEffect(R.raw.s1_bear_title,3);
		   }else if(name.equals("Cock")){
			   AudioManager.playEffect(R.raw.s1_cock_title,3);
		   }else if(name.equals("Crow")){
			   AudioManager.playEffect(R.raw.s1_crow_title,3);
		   }else if(name.equals("Deer")){
			   AudioManager.playEffect(R.raw.s1_deer_title,3);
		   }else if(name.equals("Duck")){
			   AudioManager.playEffect(R.raw.s1_duck_title,3);
		   }else if(name.equals("Fox")){
			   AudioManager.playEffect(R.raw.s1_fox_title,3);
		   }else if(name.equals("Goat")){
			   AudioManager.playEffect(R.raw.s1_goat_title,3);
		   }else if(name.equals("Koala")){
			   AudioManager.playEffect(R.raw.s1_koala_title,3);
		   }else if(name.equals("Leopard")){
			   AudioManager.playEffect(R.raw.s1_leopard_title,3);
		   }else if(name.equals("Lion")){
			   AudioManager.playEffect(R.raw.s1_lion_title,3);
		   }else if(name.equals("Orangutan")){
			   AudioManager.playEffect(R.raw.s1_orangutan_title,3);
		   }else if(name.equals("Ostrich")){
			   AudioManager.playEffect(R.raw.s1_ostrich_title,3);
		   }else if(name.equals("Owl")){
			   AudioManager.playEffect(R.raw.s1_owl_title,3);
		   }else if(name.equals("Panda")){
			   AudioManager.playEffect(R.raw.s1_panda_title,3);
		   }else if(name.equals("Parrot")){
			   AudioManager.playEffect(R.raw.s1_parrot_title,3);
		   }else if(name.equals("Pigeon")){
			   AudioManager.playEffect(R.raw.s1_pigeon_title,3);
		   }else if(name.equals("Rhinoceros")){
			   AudioManager.playEffect(R.raw.s1_rhinoceros_title,3);
		   }else if(name.equals("Snail")){
			   AudioManager.playEffect(R.raw.s1_snail_title,3);
		   }else if(name.equals("Snake")){
			   AudioManager.playEffect(R.raw.s1_snake_title,3);
		   }else if(name.equals("Squirrel")){
			   AudioManager.playEffect(R.raw.s1_squirrel_title,3);
		   }else if(name.equals("Tiger")){
			   AudioManager.playEffect(R.raw.s1_tiger_title,3);
		   }else if(name.equals("Zebra")){
			   AudioManager.playEffect(R.raw.s1_zebra_title,3);
		   }
	}
}
