/*
 * Samples the device accelerometer from construction until unRegister is called, and keeps only
 * the latest y-axis reading in a public field that callers poll. The constructor does the
 * registration, so each instance starts listening at once.
 */
package com.megvii.faceidiol.sdk.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 加速度传感器
 */
public class AccelerometerListener implements SensorEventListener {

    /**
     * Latest y-axis acceleration in m/s², gravity included. It stays 0 when the device has no
     * accelerometer or no event has arrived yet.
     */
    public float accelerationY; // y轴上的加速度

    private SensorManager sensorManager;
    private Sensor accelerometer;


    public AccelerometerListener(Context context) {
        register(context);
    }

    private void register(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if(accelerometer != null){
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Stops the sampling that the constructor started, so the sensor and the context are let go.
     */
    public void unRegister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        accelerationY = event.values[1];
    }

}
