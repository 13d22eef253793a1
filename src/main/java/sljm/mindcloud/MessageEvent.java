/*
 * Carries a single string value as an EventBus event payload.
 */
package sljm.mindcloud;

/**
 * EventBus 消息(字符串)
 */
public class MessageEvent {
    public String value;

    public MessageEvent(String value) {
        this.value = value;
    }
}
