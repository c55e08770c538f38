/*
 * Carries no data; the shop fragments post it on the default EventBus when their back button has
 * no page history left to go back to.
 */
package com.evrilix.htsoundpaint.module.shop;

public class ShopEvent {
    public ShopEvent() {

    }
}
