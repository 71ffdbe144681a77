package com.bytedance.msdk.support;

/**
 * The server addresses an SDK reports to.
 */
public class ServerConfig {
}
