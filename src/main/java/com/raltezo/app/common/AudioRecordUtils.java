/*
 * Wraps one MediaRecorder session. start creates, configures and starts the recorder, stop ends
 * and releases it, and getAmplitude reads its level in between. The recorder field is the only
 * state, and null means idle.
 */
package com.raltezo.app.common;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音：以AMR格式录到 目录/文件名，录音中可取当前音量
 */
public class AudioRecordUtils {

	private MediaRecorder mRecorder;

	public void start(String savePath, String fileName) {
		// A second start while recording is ignored, so the first file keeps being written.
		if (mRecorder != null) {
			return;
		}
		File dir = new File(savePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		mRecorder = new MediaRecorder();
		// MediaRecorder needs the source, then the output format, then the encoder and file, in
		// this order, before prepare.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mRecorder.setOutputFile(new File(dir, fileName).getPath());
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (IOException e) {
			e.printStackTrace();
			mRecorder.release();
			mRecorder = null;
		} catch (RuntimeException e) {
			e.printStackTrace();
			mRecorder.release();
			mRecorder = null;
		}
	}

	public void stop() {
		if (mRecorder != null) {
			try {
				// stop throws when no valid audio was captured, for example right after start. The
				// release below still runs.
				mRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
		}
	}

	/**
	 * 当前音量，约0到12；未在录音时为0
	 */
	public double getAmplitude() {
		if (mRecorder != null) {
			// getMaxAmplitude returns the peak since the last call, from 0 to 32767. Dividing by
			// 2700 gives about 0 to 12; for example, 13500 gives 5.0.
			return mRecorder.getMaxAmplitude() / 2700.0;
		}
		return 0;
	}
}
