package com.elnelio.android.network.models.response;

/**
 * The shared whiteboard: its url and its size. width and height read 0 when their keys are
 * absent.
 */
public class WhiteBoardData {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
