/*
 * Holds two InstanceSchema values created when the class loads: a LiteMessageSchema, and a full
 * schema built by reflection through the no-argument constructor of
 * com.google.protobuf.NewInstanceSchemaFull. If that class cannot be found or constructed, the
 * full schema is null.
 */
package com.bytedance.msdk.support;

public final class SchemaProvider {

    public static final InstanceSchema liteSchema = new LiteMessageSchema();

    public static final InstanceSchema fullSchema = loadFullSchema();

    public static InstanceSchema getLiteSchema() {
        return liteSchema;
    }

    public static InstanceSchema getFullSchema() {
        return fullSchema;
    }

    public static InstanceSchema loadFullSchema() {
        try {
            Class<?> messageSchemaClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");

            return (InstanceSchema) messageSchemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
