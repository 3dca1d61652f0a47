package uts.sdk.modules.esPaypal;

public final class R {
  private R() {
  }
}
