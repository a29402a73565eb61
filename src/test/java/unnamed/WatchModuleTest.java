/*
 * Drives the watch module end to end under Robolectric, calling functions by name through the
 * host's table: status notifications, autostart and boot handling, notices, channels, starting and
 * stopping the service, system checks and settings screens, open requests from notices, and the
 * periodic check tick. setUp resets the static service and status state so one test can't leak
 * into the next.
 */
package unnamed;

import static org.junit.Assert.*;
import static android.app.Notification.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import design.halleluja.zaltetec.watch.*;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import zaltetec.halleluja.design.*;

@RunWith(RobolectricTestRunner.class)
public class WatchModuleTest {
  Application app = RuntimeEnvironment.getApplication();
  /**
   * The module context comes from the application's delegate, so tests use the same instance the
   * app does.
   */
  ModuleContext modules = (ModuleContext) ((MainApplication) app).delegate.getValue();
  NotificationManager nm = app.getSystemService(NotificationManager.class);
  ShadowNotificationManager notes = shadowOf(nm);
  ShadowApplication shadowApp = shadowOf(app);
  List<String> events = new ArrayList<>();

  @Before
  public void setUp() {
    // Records only each event's type.
    modules.events = (type, message) -> events.add(type);
    WatchService.running = false;
    WatchService.instance = null;
    NotificationUtils.lastStatus = null;
  }

  /**
   * The arguments pass as one array straight to the handler.
   */
  Object call(String name, Object... args) {
    return modules.watch.functions.get(name).invoke(args);
  }

  /**
   * Joins the extras with spaces; a missing extra becomes the text "null", which the big-text
   * check relies on.
   */
  static String extra(Notification n, String... keys) {
    StringJoiner joiner = new StringJoiner(" ");
    for (String key : keys) joiner.add(String.valueOf(n.extras.getCharSequence(key)));
    return joiner.toString();
  }

  void boot(String action) {
    new WatchBoot().onReceive(app, new Intent(action));
  }

  void tick() {
    new WatchTick().onReceive(app, new Intent());
  }

  /**
   * Advances the main looper by one check interval, long enough for one scheduled check to run.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WatchService.checkInterval));
  }

  @Test
  public void setStatus() {
    call("setStatus", "A", "B");
    WatchService.running = true;
    notes.setNotificationsEnabled(false);
    call("setStatus", "A", "B");
    // With notifications off, no status notification exists.
    assertNull(notes.getNotification(1));
    notes.setNotificationsEnabled(true);
    call("setStatus", "A", "B");
    // Running with notifications on, the status posts as id 1 on the quiet channel, titled A.
    assertEquals("watch-quiet A", notes.getNotification(1).getChannelId() + " " + extra(notes.getNotification(1), EXTRA_TITLE));
    nm.cancelAll();
    // The same title and text again don't repost after the cancel, so an unchanged status is
    // skipped.
    call("setStatus", "A", "B");
    assertNull(notes.getNotification(1));
    // A changed text posts again.
    call("setStatus", "A", "C");
    assertEquals("C", extra(notes.getNotification(1), EXTRA_TEXT));
  }

  @Test
  public void autostartAndBoot() {
    boot(Intent.ACTION_BOOT_COMPLETED);
    call("setAutostart", true);
    // setAutostart stores the choice under "autostart" in the "zaltetec.watch" preferences.
    assertTrue(app.getSharedPreferences("zaltetec.watch", 0).getBoolean("autostart", false));
    boot(Intent.ACTION_SCREEN_ON);
    notes.setNotificationsEnabled(false);
    boot(Intent.ACTION_BOOT_COMPLETED);
    // Neither the boot before autostart was on, the screen-on broadcast, nor the boot with
    // notifications off started the service.
    assertNull(shadowApp.getNextStartedService());
    notes.setNotificationsEnabled(true);
    boot(Intent.ACTION_BOOT_COMPLETED);
    boot(Intent.ACTION_MY_PACKAGE_REPLACED);
    // Both a boot and a package replacement start the service once autostart and notifications are
    // on.
    assertEquals(WatchService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    assertNotNull(shadowApp.getNextStartedService());
  }

  @Test
  public void showAndCancelNotice() {
    NoticeRecord r = new NoticeRecord();
    r.id = 7; r.channel = "captcha"; r.title = "T"; r.text = "X"; r.subText = "S"; r.bigText = "B";
    r.open = "o"; r.connection = "c"; r.timeout = 60000;
    call("showNotice", r);
    Notification n = notes.getNotification(7);
    assertEquals("captcha T X S B", n.getChannelId() + " " + extra(n, EXTRA_TITLE, EXTRA_TEXT, EXTRA_SUB_TEXT, EXTRA_BIG_TEXT));
    // On the captcha channel the notice gets priority 1, category reminder, defaults 5, both bits
    // of mask 17, and the record's timeout.
    assertEquals("60000 1 reminder 5 17", n.getTimeoutAfter() + " " + n.priority + " " + n.category + " "
        + n.defaults + " " + (n.flags & 17));
    assertEquals(R.drawable.zaltetec_watch, n.getSmallIcon().getResId());
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    // Tapping opens MainActivity with the open and connection values as extras.
    assertEquals(".MainActivity o c", tap.getComponent().getShortClassName() + " " + tap.getStringExtra("zaltetec.open") + " " + tap.getStringExtra("zaltetec.connection"));
    r.id = 8; r.channel = "finished"; r.bigText = null;
    call("showNotice", r);
    n = notes.getNotification(8);
    // On the finished channel the notice drops to priority 0 and category status, and without
    // bigText no big-text extra is set.
    assertEquals("0 status null", n.priority + " " + n.category + " " + extra(n, EXTRA_BIG_TEXT));
    // The id arrives as a double, 7.0, and still cancels notice 7.
    call("cancelNotice", 7.0);
    assertNull(notes.getNotification(7));
  }

  @Test
  public void createChannels() {
    nm.createNotificationChannel(new NotificationChannel("old", "Old", 3));
    call("createChannels", "Captcha", "Finished", "Failed", "Quiet");
    // Creating the four channels removes the pre-existing one, leaving exactly four.
    assertEquals(4, nm.getNotificationChannels().size());
    assertNull(nm.getNotificationChannel("old"));
    // The captcha channel gets importance 4 and a badge; the quiet channel gets importance 1 and
    // none.
    for (String expected : new String[] {"captcha Captcha 4 true", "watch-quiet Quiet 1 false"}) {
      NotificationChannel c = nm.getNotificationChannel(expected.split(" ")[0]);
      assertEquals(expected, c.getId() + " " + c.getName() + " " + c.getImportance() + " " + c.canShowBadge());
    }
  }

  @Test
  public void startAndStop() {
    // start returns true and leaves a started intent for the service, carrying the given text.
    assertEquals(true, call("start", "Watching", "2 open"));
    Intent started = shadowApp.getNextStartedService();
    ShadowService service = shadowOf(Robolectric.buildService(WatchService.class, started).create().startCommand(0, 1).get());
    assertTrue(WatchService.running);
    // Creating and starting the service marks it running and puts it in the foreground as
    // notification 1 with the text from start.
    assertEquals(1, service.getLastForegroundNotificationId());
    assertEquals("2 open", extra(service.getLastForegroundNotification(), EXTRA_TEXT));
    // stop clears running and stops the same component.
    call("stop");
    assertFalse(WatchService.running);
    assertEquals(started.getComponent(), shadowApp.getNextStoppedService().getComponent());
  }

  @Test
  public void systemAnswersAndSettingsScreens() throws Exception {
    assertEquals(false, call("isIgnoringBatteryOptimizations"));
    shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    assertEquals(true, call("isIgnoringBatteryOptimizations"));
    notes.setNotificationsEnabled(false);
    assertEquals(false, call("areNotificationsEnabled"));
    String action = "android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS";
    ShadowPackageManager packages = shadowOf(app.getPackageManager());
    ComponentName settings = new ComponentName("settings", "Battery");
    packages.addActivityIfNotPresent(settings);
    IntentFilter filter = new IntentFilter(action);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    packages.addIntentFilterForActivity(settings, filter);
    // The battery screen opens only because an activity answering the action in the default
    // category was registered; it starts in a new task.
    call("openBatteryOptimizationSettings");
    Intent opened = shadowApp.getNextStartedActivity();
    assertEquals(action, opened.getAction());
    assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    Robolectric.buildActivity(MainActivity.class).setup();
    call("openAutostartSettings");
    // With the default manufacturer no table entry applies, so nothing opens.
    assertNull(shadowApp.getNextStartedActivity());
    ShadowBuild.setManufacturer("Xiaomi");
    ComponentName miui = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    packages.addActivityIfNotPresent(miui);
    // With a maker from the table and its activity installed, that component opens, here without
    // FLAG_ACTIVITY_NEW_TASK.
    call("openAutostartSettings");
    opened = shadowApp.getNextStartedActivity();
    assertEquals(miui, opened.getComponent());
    assertEquals(0, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  @Test
  public void openFromNotice() {
    Intent open = new Intent(app, MainActivity.class).putExtra("zaltetec.open", "captcha");
    Intent cold = new Intent(open).putExtra("zaltetec.connection", "c1");
    var activity = Robolectric.buildActivity(MainActivity.class, cold).setup();
    // A cold start with both extras hands them over once; the next takeOpen returns null.
    assertEquals(Map.of("open", "captcha", "connection", "c1"), call("takeOpen"));
    assertNull(call("takeOpen"));
    // A new intent sends one onOpen event, and its missing connection comes back as an empty
    // string.
    activity.newIntent(open);
    assertEquals(List.of("onOpen"), events);
    assertEquals(Map.of("open", "captcha", "connection", ""), call("takeOpen"));
    assertNull(call("takeOpen"));
  }

  @Test
  public void tickChecks() {
    // Ticking before any service exists emits no event.
    tick();
    WatchService service = Robolectric.buildService(WatchService.class).create().startCommand(0, 1).get();
    // Started without extras, the service shows its default title.
    assertEquals("Zaltetec", extra(shadowOf(service).getLastForegroundNotification(), EXTRA_TITLE));
    // With a check already active, a tick starts none.
    service.activeCheck = service.checkRunnable;
    tick();
    assertTrue(events.isEmpty());
    service.activeCheck = null;
    // With none active, a tick runs one check right away.
    tick();
    assertEquals(List.of("onCheck"), events);
    // One check, the one that the tick scheduled anew.
    idle();
    assertEquals(2, events.size());
    // After onDestroy, neither a tick nor a full interval of waiting runs another check.
    service.onDestroy();
    tick();
    idle();
    assertEquals(2, events.size());
  }
}
