/*
 * Forwards constructor arguments to CallableReference. The first form derives the owner class from
 * a declaration container and computes the flags, and the other two forms pass them through. Both
 * forms without a receiver argument pass NoReceiver.NO_RECEIVER.
 */
package kotlin.jvm.internal;

import app.reflect.KClass;
import app.reflect.KDeclarationContainer;

public class CallableReferenceAdapter extends CallableReference {
   public CallableReferenceAdapter(
   int arity, KDeclarationContainer owner, String name, String signature) {
      // The owner must be a ClassBasedDeclarationContainer, or the cast throws. The flags are 0
      // when the owner is a KClass and 1 otherwise.
      super(arity, NoReceiver.NO_RECEIVER, ((ClassBasedDeclarationContainer)owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
   }

   public CallableReferenceAdapter(
   int arity, Class owner, String name, String signature, int flags) {
      super(arity, NoReceiver.NO_RECEIVER, owner, name, signature, flags);
   }

   public CallableReferenceAdapter(
   int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
  }
}
