package com.raltezo.app.ui.oudacircle;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/** The device's microphone for the recording tests: a stopped recording leaves a short AMR file at the recorder's output path. */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

	@Implementation
	@Override
	protected void stop() {
		super.stop();
		try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
			out.write("#!AMR\n".getBytes("US-ASCII"));
			out.write(new byte[320]);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
