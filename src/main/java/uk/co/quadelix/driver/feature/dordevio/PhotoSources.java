/*
 * Turns a stored integer code back into its PhotoSource by scanning every constant, falling back
 * to UNKNOWN.
 */
package uk.co.quadelix.driver.feature.dordevio;

public final class PhotoSources {
   /**
    * Never returns null; for example, fromCode(7) gives UNKNOWN, and fromCode(-1) also matches
    * UNKNOWN by its own code.
    */
   public static final PhotoSource fromCode(int code) {
      return findByCode(code);
   }

   // Falls back to UNKNOWN when no source has the given code
   private static final PhotoSource findByCode(int code) {
      // The first matching constant wins, so a repeated code resolves to the earlier one.
      for(PhotoSource source : PhotoSource.values()) {
         if(source.getCode() == code) {
            return source;
         }
      }

      return PhotoSource.UNKNOWN;
   }
}
