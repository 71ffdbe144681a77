package com.bytedance.msdk.support;

/**
 * A declaration of a DTD.
 */
public interface DtdDeclaration {
}
