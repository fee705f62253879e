/*
 * Basic reflection factory that builds a new class or package reference on each call. It renders
 * functions as the name of their first directly implemented generic interface, and hands other
 * references back unchanged.
 */
package kotlin.jvm.internal;

import app.reflect.ExtensionProperty;
import app.reflect.KClass;
import app.reflect.KDeclarationContainer;
import app.reflect.KFunction;
import app.reflect.MutableProperty0;
import app.reflect.Property0;
import app.reflect.Property1;

public class ReflectionFactory {
   public KClass getOrCreateKotlinClass(Class jClass) {
      // No cache is kept, so two calls for the same class return distinct ClassReference objects.
      return new ClassReference(jClass);
   }

   public KDeclarationContainer getOrCreateKotlinPackage(Class jClass, String moduleName) {
      return new PackageReference(jClass, moduleName);
   }

   public String renderFunctionToString(FunctionBase function) {
      // The function's class must directly implement at least one interface, or indexing element 0
      // throws ArrayIndexOutOfBoundsException.
      String name = function.getClass().getGenericInterfaces()[0].toString();
      String result = name;
      if (name.startsWith("kotlin.jvm.functions.")) {
         // Removes the 21-character prefix: "kotlin.jvm.functions.Function1<java.lang.String,
         // kotlin.Unit>" becomes "Function1<java.lang.String, kotlin.Unit>". Names without the
         // prefix are returned whole.
         result = name.substring(21);
      }

      return result;
   }

   public String renderLambdaToString(Lambda lambda) {
      return this.renderFunctionToString(lambda);
   }

   /**
    * The reference object already implements the returned interface, so it is returned as it is.
    * The four property methods below do the same.
    */
   public KFunction function(CallableReference referenced) {
      return referenced;
   }

   public MutableProperty0 property0(MutablePropertyReference0 referenced) {
      return referenced;
   }

   public ExtensionProperty property1(MutablePropertyReference1 referenced) {
      return referenced;
   }

   public Property0 property2(PropertyReference0 referenced) {
      return referenced;
   }

   public Property1 mutableProperty0(PropertyReference1 referenced) {
      return referenced;
   }
}
