/*
 * Empty marker class with no fields, so an instance carries no data beyond its type.
 */
package com.evrilix.htsoundpaint.module.home.model;

public class SevenGiftEvent {
}
