package events;

/**
 * Posted through EventBus when the purchases have been processed, so open screens refresh their premium state.
 */
public final class PurchaseEvent {
}
