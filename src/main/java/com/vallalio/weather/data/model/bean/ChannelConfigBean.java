/*
 * Holds one channel's settings: its name plus three integer codes for channel type, default
 * attribute source and product type.
 */
package com.vallalio.weather.data.model.bean;

public class ChannelConfigBean {

    private String channel;

    /**
     * The three int fields default to 0 and take any value. No codes for them are defined in this
     * class.
     */
    private int channelType;
    private int defaultAttributeSource;
    private int productType;

    public String getChannel() {
        return channel;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getDefaultAttributeSource() {
        return defaultAttributeSource;
    }

    public int getProductType() {
        return productType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setDefaultAttributeSource(int defaultAttributeSource) {
        this.defaultAttributeSource = defaultAttributeSource;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
