/*
 * Static entry points that each delegate to a single ReflectionFactory. The factory is picked
 * once, when the class initializes, and every method uses that same instance. Any call to a static
 * method triggers that initialization first, so factory is set before it is used.
 */
package kotlin.jvm.internal;

import app.reflect.ExtensionProperty;
import app.reflect.KClass;
import app.reflect.KDeclarationContainer;
import app.reflect.KFunction;
import app.reflect.MutableProperty0;
import app.reflect.Property0;
import app.reflect.Property1;

public class Reflection {
   /**
    * Assigned only in the static initializer and fixed for the life of the class.
    */
   private static final ReflectionFactory factory;
   private static final KClass[] emptyKClasses = new KClass[0];

   /**
    * Each method below passes its argument straight to the factory and returns the result
    * unchanged.
    */
   public static KFunction function(CallableReference referenced) {
      return factory.function(referenced);
   }

   public static MutableProperty0 property0(MutablePropertyReference0 referenced) {
      return factory.property0(referenced);
   }

   public static ExtensionProperty property1(MutablePropertyReference1 referenced) {
      return factory.property1(referenced);
   }

   public static Property0 property2(PropertyReference0 referenced) {
      return factory.property2(referenced);
   }

   public static Property1 mutableProperty0(PropertyReference1 referenced) {
      return factory.mutableProperty0(referenced);
   }

   public static KClass getOrCreateKotlinClass(Class jClass) {
      return factory.getOrCreateKotlinClass(jClass);
   }

   /**
    * Passes a fixed module name, so callers cannot choose one through this method.
    */
   public static KDeclarationContainer getOrCreateKotlinPackage(Class jClass) {
      return factory.getOrCreateKotlinPackage(jClass, "");
   }

   public static String renderFunctionToString(FunctionBase lambda) {
      return factory.renderFunctionToString(lambda);
   }

   public static String renderLambdaToString(Lambda lambda) {
      return factory.renderLambdaToString(lambda);
   }

   // Uses the full reflection implementation when it is on the classpath, otherwise the basic one.
   static {
      // The instance stays null if loading, instantiating or casting fails in any of the four
      // caught ways.
      ReflectionFactory implementation = null;

      try {
         // newInstance needs an accessible no-argument constructor. Exceptions other than the four
         // caught types are not handled here and would fail the initialization of Reflection
         // itself.
         implementation = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException ignored) {
      } catch (ClassNotFoundException ignored) {
      } catch (InstantiationException ignored) {
      } catch (IllegalAccessException ignored) {
      }

      // The fallback guarantees that factory is never null after initialization.
      if (implementation == null) {
         implementation = new ReflectionFactory();
      }

      factory = implementation;
   }
}
