/*
 * Holds a mutable integer width and height and compares sizes by value.
 */
package com.bytedance.msdk.support;

public class IntSize {


    /**  大小  */
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A size is empty when either side is zero; a negative width or height does not count as
     * empty.
     */
    public boolean isEmpty() {
        return this.width == 0 || this.height == 0x0;
    }

    /**
     * The fields are public and mutable, so changing them after the object is put in a hash-based
     * collection changes its hash.
     */
    public void setSize(int width, final int height) {
        this.width = width;
        this.height = height;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof IntSize) {
            final IntSize size = (IntSize) o;
            return this.width == size.width && this.height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the 16-bit halves of width and XORs in height; width 1 and height 2 give 65536 ^ 2
        // = 65538.
        return this.height ^ ((this.width << 0x10) | this.width >>> 0x10);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }


}
