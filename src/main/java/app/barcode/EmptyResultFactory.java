/*
 * Implements NumberMap while declaring no fields or methods of its own.
 */
package app.barcode;

import proto.NumberMap;

public final class EmptyResultFactory implements NumberMap {
}
