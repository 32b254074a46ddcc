/*
 * Holds the license key plus framework name, device name and external id, and build passes them to
 * CaptureContext.Companion.create; the framework name defaults to "native".
 */
package app.capture.context;

public final class CaptureContextBuilder {

   private String frameworkName;
   private String deviceName;
   private String externalId;
   private final String licenseKey;

   public final CaptureContext build() {
      CaptureContext context = CaptureContext.Companion.create(this.licenseKey, this.frameworkName, this.deviceName, this.externalId);
      return context;
   }

   public CaptureContextBuilder(String licenseKey) {
      this.licenseKey = licenseKey;
      this.frameworkName = "native";
   }
}
