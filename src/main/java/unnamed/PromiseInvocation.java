/*
 * Runs a module function call and routes every failure into a rejection of its promise. A thrown
 * error is normalized (a CodedException is kept, a CodedError is converted, anything else is
 * wrapped in UnexpectedException), wrapped with the module and function name in
 * CallFailedException, then caught and used to reject the promise. If the promise is already
 * settled, the failure is rethrown instead.
 */
package unnamed;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.kotlin.jni.PromiseImpl;

import kotlin.Unit;

public final class PromiseInvocation implements Provider {
   public final PromiseImpl promise;
   public final ModuleHolder module;
   public final String name;
   public final Object[] args;
   public final ModuleContext context;

   public PromiseInvocation(PromiseImpl promise, ModuleHolder module, String name, Object[] args, ModuleContext context) {
      this.promise = promise;
      this.module = module;
      this.name = name;
      this.args = args;
      this.context = context;
   }

   @Override
   public Object invoke() {
      try {
         module.call(args, promise, context);
      } catch (Throwable error) {
         try {
            CodedException coded = !(error instanceof CodedException)
                  ? error instanceof CodedError
                  ? new CodedException(((CodedError) error).code(), ((CodedError) error).getMessage(), ((CodedError) error).getCause())
                  : new UnexpectedException(error) : (CodedException) error;
            // Throwing and catching in place sends the wrapped error through the same rejection
            // path as any failure raised while converting.
            throw new CallFailedException(module.name, name, coded);
         } catch (Throwable failure) {
            // An already settled promise cannot be rejected, so the failure propagates
            if (promise.settled.get()) {
               throw sneakyThrow(failure);
            }
            CodedError codedError;
            promise.reject(failure instanceof CodedException ? (CodedException) failure
                  : failure instanceof CodedError ? new CodedException((codedError = (CodedError) failure).code(), codedError.getMessage(), codedError.getCause())
                  : new UnexpectedException(failure));
         }
      }
      // Unit is returned both after success and after a rejection.
      return Unit.INSTANCE;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
