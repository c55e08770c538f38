/*
 * Provides one shared stateless factory whose create call hands the component container to
 * FirestoreRegistrar's component lambda and returns its result.
 */
package app.firestore;

import com.google.firebase.firestore.FirestoreRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

/** {@link ComponentFactory} that delegates to {@link FirestoreRegistrar}. */
public final class FirestoreComponentFactory implements ComponentFactory {
  public static final FirestoreComponentFactory INSTANCE =
      new FirestoreComponentFactory();

  /**
   * Returns the same INSTANCE object on every call.
   */
  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    return FirestoreRegistrar._lambda$getComponents$0(container);
  }
}
