/*
 * Empty marker interface that BaseOnlyFragment implements and attaches to its presenters.
 */
package com.evrilix.htsoundpaint.base;

public interface BaseMvpView {
}
