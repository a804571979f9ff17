/*
 * Plays a product video full screen, without a title bar. The address comes from the "uri" string
 * extra. onCreate sets the layout and then calls init(), which runs initViews before logic. The
 * view is therefore bound and has its controller before playback starts.
 */
package com.calvatro.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calvatro.base.BaseActivity;
import com.calvatro.yh.R;

/**
 * 商品视频播放，视频地址来自 extra "uri"
 */
public class VideoPlayActivity extends BaseActivity {

	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request comes before setContentView because Android rejects window feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_video_play);
		init();
	}

	@Override
	public void initViews() {
		super.initViews();
		videoView = (VideoView) fv(R.id.videoView);
		// The MediaController gives the user play, pause and seek controls over the VideoView.
		videoView.setMediaController(new MediaController(this));
	}

	@Override
	public void logic() {
		super.logic();
		// The extra is parsed into a Uri and handed to the VideoView. start() asks for playback to
		// begin as soon as the video is ready.
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("uri")));
		videoView.start();
	}
}
