package com.bytedance.msdk.support;

/**
 * Describes the source of a decoded image.
 */
public class ImageDescriptor {
}
