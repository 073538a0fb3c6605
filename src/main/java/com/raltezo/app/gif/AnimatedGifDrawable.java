package com.raltezo.app.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An animated GIF read whole from a stream, its frames composed into full pictures and then shown
 * one after the other at the GIF's own delays, round and round. Each change of frame is told to
 * the UpdateListener, whose view must redraw; an AnimatedImageSpan draws the current frame.
 * <p>
 * Frames are decoded with BitmapFactory: each image of the file is copied, with the file's
 * colour table, into a GIF of its own, whose first picture BitmapFactory decodes; the picture is
 * then drawn at its place over what the previous frame left, as its disposal method says.
 */
public class AnimatedGifDrawable extends AnimationDrawable {

	public interface UpdateListener {
		void update();
	}

	/** Frames without a delay of their own last this long, in milliseconds. */
	private static final int DEFAULT_DELAY = 100;
	private static final int MIN_DELAY = 20;

	private final UpdateListener mListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int mCurrentIndex = 0;

	private final Runnable mNextFrame = new Runnable() {
		@Override
		public void run() {
			mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
			if (mListener != null) {
				mListener.update();
			}
			mHandler.postDelayed(this, getDuration(mCurrentIndex));
		}
	};

	public AnimatedGifDrawable(InputStream source, UpdateListener listener) throws IOException {
		mListener = listener;
		byte[] data = readAll(source);
		new Decoder(data).decode();
		if (getNumberOfFrames() == 0) {
			throw new IOException("no frame in the GIF");
		}
		Drawable first = getFrame(0);
		setBounds(0, 0, first.getIntrinsicWidth(), first.getIntrinsicHeight());
		if (getNumberOfFrames() > 1) {
			mHandler.postDelayed(mNextFrame, getDuration(0));
		}
	}

	/** The frame to show now. */
	public Drawable getDrawable() {
		return getFrame(mCurrentIndex);
	}

	private void addFrame(Bitmap bitmap, int delay) {
		BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		addFrame(drawable, delay);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Walks the blocks of a GIF and adds its composed frames. */
	private class Decoder {
		private final byte[] data;
		private int pos;

		private int width;
		private int height;
		private int globalTableStart;
		private int globalTableLength;
		private int globalTablePacked;

		// from the graphic control extension that precedes the next image
		private int disposal;
		private boolean transparency;
		private int transparentIndex;
		private int delay;

		Decoder(byte[] data) {
			this.data = data;
		}

		private int u8() {
			return data[pos++] & 0xff;
		}

		private int u16() {
			int value = (data[pos] & 0xff) | ((data[pos + 1] & 0xff) << 8);
			pos += 2;
			return value;
		}

		private void skipSubBlocks() {
			int size;
			while ((size = u8()) != 0) {
				pos += size;
			}
		}

		void decode() throws IOException {
			if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
				throw new IOException("not a GIF");
			}
			pos = 6;
			width = u16();
			height = u16();
			int packed = u8();
			pos += 2;
			if ((packed & 0x80) != 0) {
				globalTablePacked = packed & 0x87;
				globalTableStart = pos;
				globalTableLength = 3 * (1 << ((packed & 7) + 1));
				pos += globalTableLength;
			}

			Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(canvasBitmap);
			Bitmap saved = null;
			int lastDisposal = 0;
			int lastLeft = 0, lastTop = 0, lastWidth = 0, lastHeight = 0;

			while (pos < data.length) {
				int block = u8();
				if (block == 0x21) {
					int label = u8();
					if (label == 0xf9) {
						u8();
						int gce = u8();
						disposal = (gce >> 2) & 7;
						transparency = (gce & 1) != 0;
						delay = u16() * 10;
						transparentIndex = u8();
						skipSubBlocks();
					} else {
						skipSubBlocks();
					}
				} else if (block == 0x2c) {
					int descriptorStart = pos;
					int left = u16();
					int top = u16();
					int w = u16();
					int h = u16();
					int imagePacked = u8();
					if ((imagePacked & 0x80) != 0) {
						pos += 3 * (1 << ((imagePacked & 7) + 1));
					}
					pos++; // LZW minimum code size
					skipSubBlocks();
					int imageEnd = pos;

					// What the previous frame asked to leave behind it.
					if (lastDisposal == 2) {
						canvas.save();
						canvas.clipRect(lastLeft, lastTop, lastLeft + lastWidth, lastTop + lastHeight);
						canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
						canvas.restore();
					} else if (lastDisposal == 3 && saved != null) {
						canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
						canvas.drawBitmap(saved, 0, 0, null);
					}
					if (disposal == 3) {
						saved = canvasBitmap.copy(Bitmap.Config.ARGB_8888, false);
					}

					Bitmap image = decodeImage(descriptorStart, imageEnd, w, h);
					if (image != null) {
						canvas.drawBitmap(image, left, top, null);
						image.recycle();
					}
					addFrame(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false),
							delay <= 0 ? DEFAULT_DELAY : Math.max(MIN_DELAY, delay));

					lastDisposal = disposal;
					lastLeft = left;
					lastTop = top;
					lastWidth = w;
					lastHeight = h;
					disposal = 0;
					transparency = false;
					delay = 0;
				} else {
					// 0x3b ends the file; anything else is not understood and ends it too.
					break;
				}
			}
			canvasBitmap.recycle();
		}

		/** The image between descriptorStart and imageEnd as a GIF of its own, decoded. */
		private Bitmap decodeImage(int descriptorStart, int imageEnd, int w, int h) {
			ByteArrayOutputStream out = new ByteArrayOutputStream(imageEnd - descriptorStart + globalTableLength + 32);
			out.write('G');
			out.write('I');
			out.write('F');
			out.write('8');
			out.write('9');
			out.write('a');
			writeU16(out, w);
			writeU16(out, h);
			out.write(globalTablePacked);
			out.write(0);
			out.write(0);
			out.write(data, globalTableStart, globalTableLength);
			// graphic control extension: only the transparent colour matters here
			out.write(0x21);
			out.write(0xf9);
			out.write(4);
			out.write(transparency ? 1 : 0);
			out.write(0);
			out.write(0);
			out.write(transparentIndex);
			out.write(0);
			// image descriptor placed at 0,0, then its colour table and data as they were
			out.write(0x2c);
			writeU16(out, 0);
			writeU16(out, 0);
			out.write(data, descriptorStart + 4, imageEnd - descriptorStart - 4);
			out.write(0x3b);
			byte[] gif = out.toByteArray();
			return BitmapFactory.decodeByteArray(gif, 0, gif.length);
		}

		private void writeU16(ByteArrayOutputStream out, int value) {
			out.write(value & 0xff);
			out.write((value >> 8) & 0xff);
		}
	}
}
