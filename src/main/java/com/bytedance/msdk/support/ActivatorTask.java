/*
 * Background task that checks the signature of the JSON in its config and marks itself done when
 * the check passes. It declares itself repeatable with a one-hour interval and depends on the ids
 * in TaskIds.IDS.
 */
package com.bytedance.msdk.support;

import org.json.JSONObject;

public class ActivatorTask extends BaseTask {
    public ActivatorTask(TaskContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "activator";
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getIntervalMillis() {
        // 1 * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
        return 1 * 60 * 60 * 1000;
    }

    @Override
    public long[] getDependencyIds() {
        return TaskIds.IDS;
    }

    @Override
    public boolean execute() {
        Config config = this.context.config;
        boolean result = false;
        // A zero code skips verification, so result stays false and done is left unchanged.
        if (config.getCode() != 0) {
            Metadata info = this.context.getMetadata();
            JSONObject json = config.getJson();
            if (json != null) {
                // The expected signature comes from the context secret and the config JSON, using
                // a builder presized to the metadata capacity.
                String expectedSignature = SignatureEncoder.encode(this
                        .context.secret, config.getJson(),
                        new StringBuilder(info.getCapacity()), true);
                result = SignatureVerifier.verify(expectedSignature, json);
            } else {
                Logger.log("U SHALL NOT PASS!", null);
            }
        }
        if (result) {
            done = true;
        }
        return result;
    }
}
