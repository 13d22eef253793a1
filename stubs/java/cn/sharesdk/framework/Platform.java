// Stands in for ShareSDK's Platform: a share target known by name.
package cn.sharesdk.framework;

public abstract class Platform {

    public abstract String getName();
}
