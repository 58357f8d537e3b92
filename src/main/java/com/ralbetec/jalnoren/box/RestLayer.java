/*
 * Eye-rest screen that chooses a night or day scene from the current hour and asks for
 * confirmation when the back key is pressed. The constructor adds the background, then either the
 * stars, title, moon, night panda and back button, or the day panda, title and back button. The
 * SYLayerAd banner goes at the top right. On back, the engine UI pauses and a dialog either
 * resumes it, or deletes the play-time file, ends box data collection and kills the process.
 */
package com.ralbetec.jalnoren.box;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.DateUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.bo.CollectDataBo;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Back;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Title;
import com.ralbetec.jalnoren.circus.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * 功能：放松眼部界面
 *
 */
public class RestLayer extends SYLayerAd
{
    public RestLayer()
    {
        // Sound effects are set to full volume whenever this layer is built.
        AudioManager.setEffectVolume(1f);
        SYBo bo = new SYBo();
        
        // 背景图片
        bo.addBackground(Textures.box_rest_bg, this);
        
		// The hour is parsed from the "HH" formatted date. Hours 0–7 and 18–23 give the night
		// scene, and 8–17 the day scene; e.g. 19 is night and 12 is day.
		long hour = Long.parseLong(DateUtil.getFormatDate("HH"));
		
		// 显示的角色是不同风格的熊猫
		if (hour >= 0 && hour <= 7 || hour >= 18 && hour <= 23)
		{
			SYSprite star1 = new SYSprite(Textures.box_rest_star1, 400, 240);
			// Switches between the two star textures in a looping animation.
			star1.playAnimate(0.6f, new Texture2D[]
			{Textures.box_rest_star1, Textures.box_rest_star2}, true);
			addChild(star1);
			
			BoxRestLayer_Title title = new BoxRestLayer_Title();
			addChild(title);
			
			// 绘制月亮
			SYSprite moon = new SYSprite(Textures.box_rest_item,
					SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "moon.png"), 368, 211);
			addChild(moon);
			
			BoxRestLayer_Night_Panda nightPanda= new BoxRestLayer_Night_Panda();
			addChild(nightPanda);
			
			// The back button is added last in both branches, after the panda and the title.
			BoxRestLayer_Back back = new BoxRestLayer_Back(this);
			addChild(back);
		}
		else
		{			
			// The day branch adds the panda before the title, the reverse of the night branch's
			// order.
			BoxRestLayer_Day_Panda dayPanda = new BoxRestLayer_Day_Panda();
			addChild(dayPanda);
			
			BoxRestLayer_Title title = new BoxRestLayer_Title();
			addChild(title);
			
			BoxRestLayer_Back back = new BoxRestLayer_Back(this);
			addChild(back);
		}
    }

    
	@Override
	public ViewGroup.LayoutParams setADLayoutParams()
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Only the gravity matters here, because SYLayerAd overwrites width and height with
		// WRAP_CONTENT anyway.
		params.gravity = Gravity.TOP | Gravity.RIGHT;
		return params;
	}
    
    
    @Override
	protected boolean onBackButton()
	{
    	// The engine UI stays paused while the dialog is open. The No button and cancelling both
    	// call resumeUI; Yes ends the process instead.
    	Director.getInstance().pauseUI();
    	final Activity act = (Activity) Director.getInstance().getContext();
		// The AlertDialog must be built and shown on the Android UI thread.
		act.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(act)
						.setMessage(act.getString(R.string.quitOrReturn))
						.setNegativeButton(act.getString(R.string.no),
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										Director.getInstance().resumeUI();
									}
								})
						.setPositiveButton(act.getString(R.string.yes),
								new DialogInterface.OnClickListener()
								{
									public void onClick(
											DialogInterface dialogInterface,
											int i)
									{
										// 到主菜单时，把sd卡上playtime.ini文件删除
										SDCardUtil.deleteFile4SDCard(
												BoxConst.SDCARD_ROOT_PATH, "playtime.ini");

										// 结束统计箱子内信息
										CollectDataBo boxCollectData = new CollectDataBo();
										// Data collection for the box is closed before the
										// activity finishes, so it is recorded before the process
										// is killed.
										boxCollectData.endCollection();

										// 释放
										act.finish();
										// Killing the process after finish() ends the whole app,
										// not just this activity.
										Process.killProcess(Process.myPid());
									}
								})
						.setOnCancelListener(new DialogInterface.OnCancelListener()
						{
							@Override
							public void onCancel(DialogInterface dialog)
							{
								Director.getInstance().resumeUI();
							}
						}).show();
			}
		});
		// Returns as soon as the dialog is scheduled; the user's choice is handled later in the
		// dialog listeners.
		return false;
	}
    
}
