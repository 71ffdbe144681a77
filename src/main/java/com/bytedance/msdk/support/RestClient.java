package com.bytedance.msdk.support;

/**
 * The client whose converters turn bodies into values.
 */
public class RestClient {
}
