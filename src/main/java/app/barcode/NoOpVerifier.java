/*
 * Implements Verifier with an empty body, adding no state or methods.
 */
package app.barcode;

import protobuf.Verifier;

public final class NoOpVerifier implements Verifier {}
