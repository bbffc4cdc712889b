package com.megvii.faceidiol.sdk.db;

/**
 * A stored crash report: its row id and the report JSON.
 */
public class CrashRecord {
    private final int id;
    private final String report;

    public CrashRecord(int id, String report) {
        this.id = id;
        this.report = report;
    }

    public int getId() {
        return id;
    }

    public String getReport() {
        return report;
    }
}
