/*
 * Holds one ffmpeg progress report: frame count, quality, fps, size, time, bitrate and speed, all
 * zero by default. Getters expose the fields read-only, and mergeFrom folds a newer report into an
 * existing one field by field.
 */
package com.mobile.ffmpeg;

public class Statistics {
    /**
     * 帧数
     */
    private int frameCount = 0;
    /**
     * 质量
     */
    private float quality = 0;
    /**
     * fps
     */
    private float fps = 0;
    /**
     * 大小
     */
    private long size = 0;
    /**
     * 时间
     */
    private int time = 0;
    /**
     * 比特率
     */
    private double bitrate = 0;
    /**
     * 速率
     */
    private double speed = 0;

    public int getFrameCount() {return this.frameCount;}

    public float getQuality() {return this.quality;}

    public float getFps() {return this.fps;}

    public long getSize() {return this.size;}

    public int getTime() {return this.time;}

    public double getBitrate() {return this.bitrate;}

    /**
     *
     * @return 返回执行速率
     */
    public double getSpeed() {return this.speed;}

    public Statistics() {}

    /**
     * Assigns all seven values as given, with no range checks, so zero or negative values are
     * stored unchanged.
     */
    public Statistics(int frameCount, float quality, float fps, long size, int time, double bitrate, double speed) {
        this.frameCount = frameCount;
        this.quality = quality;
        this.fps = fps;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    /**
     * Copies a field only when the incoming value is above zero, so zero or negative entries keep
     * the earlier values. For example, with time 5000 held and an incoming report of time 0 and
     * fps 25, time stays 5000 and fps becomes 25. A null argument changes nothing.
     */
    public void mergeFrom(Statistics statistics) {
        if (statistics == null) {
            // nothing to do
        } else {
            if (statistics.getFrameCount() > 0) {
                this.frameCount = statistics.getFrameCount();
            }

            if (statistics.getQuality() > 0) {
                this.quality = statistics.getQuality();
            }

            if (statistics.getFps() > 0) {
                this.fps = statistics.getFps();
            }

            if (statistics.getSize() > 0) {
                this.size = statistics.getSize();
            }

            if (statistics.getTime() > 0) {
                this.time = statistics.getTime();
            }

            if (statistics.getBitrate() > 0) {
                this.bitrate = statistics.getBitrate();
            }

            if (statistics.getSpeed() > 0) {
                this.speed = statistics.getSpeed();
            }
        }
    }

}
