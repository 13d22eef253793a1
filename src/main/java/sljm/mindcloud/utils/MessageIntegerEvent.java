/*
 * Event payload that carries one int in a public, mutable field.
 */
package sljm.mindcloud.utils;

/**
 * EventBus 消息(整数)
 */
public class MessageIntegerEvent {
    public int value;

    public MessageIntegerEvent(int value) {
        this.value = value;
    }
}
