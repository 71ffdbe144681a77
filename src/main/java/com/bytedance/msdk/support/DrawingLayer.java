package com.bytedance.msdk.support;

/**
 * A layer that draws shape contents.
 */
public class DrawingLayer {
}
