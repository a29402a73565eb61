/*
 * Rewrites incoming SEND intents before the base activity sees them. handleSendIntent runs before
 * super.onCreate and before super.onNewIntent, so the base class receives the rewritten extras. It
 * copies the subject into a missing or blank title. For plain-text shares with no text, it reads
 * the shared stream URI into the text extra. readSharedTextUri rejects non-content URIs and URIs
 * served by this app's own providers, and it keeps at most 262144 bytes.
 */
package zaltetec.halleluja.design;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.IntentExtras;
import unnamed.TextCharsets;
import unnamed.TextFunctions;
import unnamed.TextMatching;

public final class MainActivity extends BaseActivity {
  @Override
  public void handleDefaultBack() {
    // On API 30 and below, back moves the task to the background instead of finishing, and uses
    // the default handling only if that move fails.
    if (Build.VERSION.SDK_INT <= 30 ) {
      if (!moveTaskToBack(false)) {
        super.handleDefaultBack();
      }
    } else {
      super.handleDefaultBack();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme);
    handleSendIntent(getIntent());
    // Passing null instead of savedInstanceState means the base class restores no saved state.
    super.onCreate(null);
  }

  @Override
  public void onNewIntent(Intent intent) {
    handleSendIntent(intent);
    super.onNewIntent(intent);
  }

  public void handleSendIntent(Intent intent) {
    if (Objects.equals(intent != null ? intent.getAction() : null, "android.intent.action.SEND")) {
      CharSequence title = intent.getCharSequenceExtra("android.intent.extra.TITLE");
      if (title == null || TextFunctions.isBlank(title)) {
        CharSequence subject = intent.getCharSequenceExtra("android.intent.extra.SUBJECT");
        if (subject != null) intent.putExtra("android.intent.extra.TITLE", subject);
      }
      String type = intent.getType();
      // This is a prefix match, so a type with parameters such as "text/plain;charset=utf-8" also
      // qualifies.
      if (type != null && TextMatching.startsWith(type, "text/plain", false)) {
        String text = intent.getStringExtra("android.intent.extra.TEXT");
        if (text == null || TextFunctions.isBlank(text)) {
          // API 33 and later read the stream extra through IntentExtras, and older versions use
          // getParcelableExtra.
          Uri streamUri = Build.VERSION.SDK_INT >= 33
              ? IntentExtras.getStreamExtra(intent)
              : (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
          if (streamUri != null) {
            String content = readSharedTextUri(streamUri);
            if (content != null) {
              if (TextFunctions.isBlank(content)) content = null;
              // A failed or blank read stores the marker string, so the text extra is never left
              // empty when a stream was supplied.
              text = content != null ? content : "zaltetec:unreadable-shared-file";
            } else {
              text = "zaltetec:unreadable-shared-file";
            }
            intent.putExtra("android.intent.extra.TEXT", text);
          }
        }
      }
    }
  }

  private String readSharedTextUri(Uri uri) {
    if (!"content".equals(uri.getScheme())) return null;
    ProviderInfo[] providers;
    try {
      // Lists this app's own providers.
      providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
    } catch (PackageManager.NameNotFoundException e) {
      // The checked NameNotFoundException is rethrown unchecked, because this method declares no
      // exceptions.
      throw sneakyThrow(e);
    }
    if (providers == null) providers = new ProviderInfo[0];
    String authority = uri.getAuthority();
    // Drops everything up to the last '@' in the authority before it is compared with the provider
    // authorities.
    String normalizedAuthority = authority != null ? TextFunctions.substringAfterLast(authority, '@') : null;
    boolean ownProvider = false;
    for (ProviderInfo provider : providers) {
      String providerAuthorities = provider.authority != null ? provider.authority : "";
      // A provider's authority field can hold several authorities joined by ';', and each one is
      // checked separately.
      for (String providerAuthority : TextFunctions.split(providerAuthorities, new char[]{';'})) {
        if (Objects.equals(providerAuthority, normalizedAuthority)) {
          ownProvider = true;
          break;
        }
      }
      if (ownProvider) break;
    }
    // Content served by this app's own providers is never read.
    if (ownProvider) return null;
    try (InputStream input = getContentResolver().openInputStream(uri)) {
      if (input == null) return null;
      // The buffer holds one byte more than the 262144 limit, so a total of 262145 shows the
      // stream was longer than the cap.
      byte[] buffer = new byte[262145];
      int total = 0;
      int read = -1;
      while (total < buffer.length && (read = input.read(buffer, total, buffer.length - total)) >= 0) {
        total += read;
      }
      int valid = Math.min(total, 262144);
      String content = new String(buffer, 0, valid, TextCharsets.utf8);
      // For example, a 300000-byte file reads 262145 bytes and decodes the first 262144. It is
      // then cut at its last newline to drop the partial line, and it stays whole if no newline
      // exists.
      if (total > 262144) content = TextFunctions.substringBeforeLast(content, '\n', content);
      return content;
    } catch (IOException | SecurityException e) {
      // Read and permission failures give null, which the caller turns into the marker text.
      return null;
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
