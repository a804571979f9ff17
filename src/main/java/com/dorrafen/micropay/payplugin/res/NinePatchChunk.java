/*
 * Reads the padding out of the nine-patch chunk attached to a decoded bitmap, in the device's
 * native byte order. A leading zero byte yields null; otherwise three count bytes size the
 * x-divider, y-divider and colour arrays, two ints are skipped, the padding is read as left,
 * right, top, bottom, one more int is skipped, and the three arrays follow.
 */
package com.dorrafen.micropay.payplugin.res;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class NinePatchChunk {
    public final Rect padding = new Rect();
    private int[] xDivs;
    private int[] yDivs;
    private int[] colors;

    /**
     * Divider counts must be nonzero and even, e.g. 2 or 4 pass while 0 or 3 throw.
     */
    private static void validateSize(int xLen) {
        if (xLen == 0 || (xLen & 1) != 0) {
            throw new RuntimeException("invalid nine-patch: " + xLen);
        }
    }

    public static NinePatchChunk parse(byte[] chunk) {
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        if (buffer.get() == 0)
            return null; //不能作为九宫格使用

        final NinePatchChunk result = new NinePatchChunk();
        result.xDivs = new int[buffer.get()];
        result.yDivs = new int[buffer.get()];
        result.colors = new int[buffer.get()];
        validateSize(result.xDivs.length);
        validateSize(result.yDivs.length);
        buffer.getInt(); //skip
        buffer.getInt(); //skip
        result.padding.left = buffer.getInt();
        result.padding.right = buffer.getInt();
        result.padding.top = buffer.getInt();
        result.padding.bottom = buffer.getInt();
        buffer.getInt(); //skip
        readInts(result.xDivs, buffer);
        readInts(result.yDivs, buffer);
        readInts(result.colors, buffer);
        return result;
    }

    private static void readInts(int[] array, ByteBuffer buffer) {
        for (int i = 0, n = array.length; i < n; i++)
            array[i] = buffer.getInt();
    }
}
