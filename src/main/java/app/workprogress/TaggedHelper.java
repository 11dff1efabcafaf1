/*
 * Packs unrelated helpers into one class: an integer kind plus two untyped slots, primary and
 * secondary, whose contents each constructor sets and each method casts back to the types it
 * expects. A method called on an instance built for a different kind typically fails at one of
 * those casts, since only resolveString and toString branch on kind. The largest paths are
 * decodeValue, which turns stored field values into plain Java objects recursively, and
 * migrateSchema, which upgrades an SQLite schema step by step through tableExists, hasColumn and
 * runUnlessTablesExist on the database held in primary. Other methods cover billing event logging,
 * availability caching, cancelling a scheduled future, string resource lookup and crash report
 * sending.
 */
package app.workprogress;

import billinglog.Contract;
import billinglog.ViewSnapshotBase;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.animation.Animation;

import androidx.datastore.preferences.protobuf.i_2;

import availability.AvailabilityBase;
import availability.AvailabilityChecker;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzli;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.e2_2;

import common.Guards;
import common.TimeValue;

import compat.ActivityLauncher;

import db.BinaryData;
import db.DocumentRef;
import db.DoubleVector;
import db.GeoCoordinate;
import db.RowMapper;

import defaults.NullableDefaults;

import cytanex.Database;

import errors.FailureException;

import handlers.StringHandler;

import app.wrapper.MultiHolder;

import persistence.StatementConsumer;
import persistence.PathRowConsumer;
import persistence.MigrationStep;
import persistence.ChartTargetBase;
import persistence.SentinelRowWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

import json.JsonEscapes;

import concurrency.EmptyContinuations;
import concurrency.RangesKt;
import concurrency.WeightInputFragmentEntryPoint;

import checks.FlowOps;
import checks.Intrinsics;

import net.RequestUrl;

import options.RequestOptions;

import platform.FragmentWeightInputBinding;
import platform.PlatformHelper;

import proto.ArrayData;
import proto.FieldValue;

import settings.AppSettings;

import stepup.walkingapp.pedometer.steptracker.R;

import validation.CollectionTypes;

import app.data.TaggedValue;

/** Multi-purpose holder; {@code kind} selects what {@code primary} and {@code secondary} hold. */
public final class TaggedHelper
    implements Contract,
        contracts.Callback,
        callbacks.Source,
        SuccessContinuation,
        StringHandler {
  /**
   * Records which constructor built the object, and so which types primary and secondary hold;
   * only resolveString and toString branch on it.
   */
  public int kind;
  public Object primary;
  public Object secondary;

  /**
   * Kind 24 keeps the change logger in primary and a synchronized map in secondary, so each call
   * on that map is serialized across threads.
   */
  public TaggedHelper(logs.DatabaseChangeLogger databaseChangeLogger) {
    this.kind = 24;
    this.secondary = Collections.synchronizedMap(new HashMap());
    this.primary = databaseChangeLogger;
  }

  /**
   * Kind 28 pairs a work progress entry point with its scheduled future; the future is checked
   * non-null before it is stored for cancelFuture.
   */
  public TaggedHelper(WeightInputFragmentEntryPoint workMigrationProgress,
      ScheduledFuture<?> future) {
    this.kind = 28;
    this.primary = workMigrationProgress;
    RangesKt.checkNotNull(future, "future");
    this.secondary = future;
  }

  /**
   * The extra int is ignored, so this behaves exactly like the two-argument form.
   */
  public TaggedHelper(WeightInputFragmentEntryPoint workMigrationProgress,
      ScheduledFuture<?> future, int ignored) {
    this(workMigrationProgress, future);
  }

  /**
   * Kind 29 takes the url into primary and wraps the request options in a TaggedValue with tag 0;
   * options.getClass() makes null options fail here with NullPointerException.
   */
  public TaggedHelper(PendingBatch pendingRequest) {
    this.kind = 29;
    this.primary = (RequestUrl) pendingRequest.url;
    RequestOptions options = (RequestOptions) pendingRequest.options;
    options.getClass();
    this.secondary = new TaggedValue(options, 0);
  }

  public TaggedHelper(PendingBatch pendingRequest, int ignored) {
    this(pendingRequest);
  }

  /**
   * Kind 12 stores an empty or null version string as null, so resolveString then returns its
   * input unchanged.
   */
  public TaggedHelper(String libraryVersion) {
    this.kind = 12;
    this.primary = "LibraryVersion";
    this.secondary = libraryVersion != null && libraryVersion.length() > 0 ? libraryVersion : null;
  }

  /**
   * Kind 6 holds the billing client info and a sender built from the context, and the three log
   * methods read both.
   */
  public TaggedHelper(Context context, zzku billingClientInfo) {
    this.kind = 6;
    ViewSnapshotBase logger = new ViewSnapshotBase(context);
    this.secondary = logger;
    this.primary = billingClientInfo;
  }

  /**
   * Kind 15 requires both bounds to be non-null; getClass() throws NullPointerException otherwise.
   */
  public TaggedHelper(bounds.Bound min, bounds.Bound max) {
    this.kind = 15;
    min.getClass();
    max.getClass();
    if (!(0.0f <= 0.0f)) {
      throw new IllegalArgumentException();
    }
    this.primary = min;
    this.secondary = max;
  }

  /**
   * Precomputes the JSON-quoted form of each key. It wraps the key in double quotes (byte 34),
   * copies runs of plain characters with one writeUtf8Range call, and substitutes escape strings
   * for characters below 128 that the table maps to non-null, as well as for U+2028 and U+2029.
   * For a key "ab" that needs no escapes, the inner loop writes nothing and the trailing check
   * writes the range 0 to 2 at once.
   */
  public static TaggedHelper jsonQuote(String... keys) {
    try {
      // Never runs; keeps the IOException catch below legal.
      if (false) {
        throw (IOException) null;
      }
      buffers.ImmutableBytes[] keyStrings = new buffers.ImmutableBytes[keys.length];
      buffers.WriteBuffer buffer = new buffers.WriteBuffer();
      for (int keyIndex = 0; keyIndex < keys.length; keyIndex++) {
        String key = keys[keyIndex];
        String[] escapes = JsonEscapes.replacements;
        buffer.writeByte(34);
        int length = key.length();
        int segmentStart = 0;
        // segmentStart marks the first character not yet written; after an escape at charIndex it
        // moves to charIndex + 1.
        for (int charIndex = 0; charIndex < length; charIndex++) {
          char charAt = key.charAt(charIndex);
          String replacement = charAt < 128 ? escapes[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
          if (replacement != null) {
            if (segmentStart < charIndex) {
              buffer.writeUtf8Range(segmentStart, charIndex, key);
            }
            buffer.writeUtf8(replacement);
            segmentStart = charIndex + 1;
          }
        }
        // Writes the tail after the last escape, or the whole key when nothing needed escaping.
        if (segmentStart < length) {
          buffer.writeUtf8Range(segmentStart, length, key);
        }
        buffer.writeByte(34);
        buffer.readByte();
        keyStrings[keyIndex] = buffer.readBytes();
      }
      // The keys are cloned, so later changes to the caller's array do not reach the stored kind 5
      // instance.
      return new TaggedHelper(5, (String[]) keys.clone(), buffers.ByteOptions.of(keyStrings));
    } catch (IOException e) {
      // The try cannot raise IOException, so reaching this handler is treated as a broken
      // assumption.
      throw new AssertionError(e);
    }
  }

  /**
   * Generic constructor that stores the kind and both slots as given, with no checks.
   */
  public TaggedHelper(String str, int i, Object obj) {
    this.kind = i;
    this.primary = str;
    this.secondary = obj;
  }

  public TaggedHelper(int i, Object first, Object second) {
    this.kind = i;
    this.primary = first;
    this.secondary = second;
  }

  /**
   * Only kinds 9 and 18 get initial slot values: an empty HashMap in secondary, or two
   * AtomicIntegers starting at zero. Any other kind leaves both slots null, and the second
   * argument is never read.
   */
  public TaggedHelper(int i, int ignored) {
    this.kind = i;
    switch (i) {
      case 9:
        this.secondary = new HashMap();
        return;
      case 18:
        this.primary = new AtomicInteger();
        this.secondary = new AtomicInteger();
        return;
      default:
        return;
    }
  }

  /**
   * Kind 3 puts a view Animation in primary and leaves secondary null; the Animator constructor
   * fills the opposite slot, so the filled slot tells the two cases apart.
   */
  public TaggedHelper(Animation animation) {
    this.kind = 3;
    this.primary = animation;
    this.secondary = null;
  }

  public TaggedHelper(Animator animator) {
    this.kind = 3;
    this.primary = null;
    this.secondary = new AnimatorSet();
    ((AnimatorSet) this.secondary).play(animator);
  }

  /**
   * Kind 13 holds an empty cache from minimum APK version to availability result, plus the shared
   * checker used on a cache miss; the defaults argument is not read.
   */
  public TaggedHelper(NullableDefaults defaults) {
    AvailabilityChecker checker = AvailabilityChecker.instance;
    this.kind = 13;
    this.primary = new SparseIntArray();
    this.secondary = checker;
  }

  /**
   * Kind 4 gets the database and an identity-based set, which compares members by reference rather
   * than by equals; every other kind gets a DatabaseAdapter built around this instance.
   */
  public TaggedHelper(Database database, int i) {
    this.kind = i;
    if (i != 4) {
      this.primary = database;
      this.secondary = new DatabaseAdapter(this, database, 3);
      return;
    }
    Intrinsics.checkParameter(database, "database");
    this.primary = database;
    Set set = Collections.newSetFromMap(new IdentityHashMap());
    Intrinsics.checkValue(set, "newSetFromMap(IdentityHashMap())");
    this.secondary = set;
  }

  /**
   * Finds the package that owns the app's resources by asking which package holds a known string
   * id; when that id is not found, it falls back to the context's own package name.
   */
  public static String getResourcePackage(Context context) {
    String resourcePackageName;
    try {
      resourcePackageName = context.getResources()
          .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException e) {
      resourcePackageName = context.getPackageName();
    }
    return resourcePackageName;
  }

  /**
   * Marks the entry point cancelled, which makes isIdle false, then cancels the future without
   * interrupting a task that is already running.
   */
  public final void cancelFuture() {
    ((WeightInputFragmentEntryPoint) this.primary).cancelled = true;
    ((ScheduledFuture) this.secondary).cancel(false);
  }

  /**
   * Converts a stored field value into plain Java objects by its type ordinal: null, Boolean, Long
   * or Double, time values, strings, bytes, document references, coordinates, lists, double
   * vectors and maps. Lists and maps recurse element by element, so the recursion depth follows
   * how deeply the input is nested.
   */
  public final Object decodeValue(FieldValue value) {
    int ordinal = model.ValueTypes.typeOf(value);
    e2_2 onDocument;
    switch (ordinal) {
      case 0:
        return null;
      case 1:
        return Boolean.valueOf(value.booleanValue());
      case 2:
        // Numbers decode to Long when the value case is 3, and to Double otherwise.
        return enums.EnumCompare.sameCase(value.valueTypeCase(), 3)
            ? (Object) Long.valueOf(value.integerValue())
            : Double.valueOf(value.doubleValue());
      case 3:
        onDocument = value.timestampValue();
        return new TimeValue(onDocument.G(), onDocument.F());
      case 4:
        // Case 4 depends on the behavior in secondary. Ordinal 1 returns the local write time,
        // ordinal 2 decodes the previous value if there is one, and any other ordinal, or a
        // missing previous value, yields null.
        int behaviorOrdinal = ((db.PendingValueBehavior) this.secondary).ordinal();
        if (behaviorOrdinal != 1) {
          if (behaviorOrdinal == 2) {
            value = Intrinsics.previousValue(value);
            if (value != null) {
              return decodeValue(value);
            }
          }
          value = null;
          return value;
        }
        onDocument = Intrinsics.localWriteTime(value);
        return new TimeValue(onDocument.G(), onDocument.F());
      case 5:
        return value.stringValue();
      case 6:
        com.google.protobuf.n_2 bytes = value.bytesValue();
        CollectionTypes.requireNonNull(bytes, "Provided ByteString must not be null.");
        return new BinaryData(bytes);
      case 7:
        model.ResourcePath path = model.PathParser.parse(value.referenceValue());
        // A reference must have more than three segments and start with
        // projects/<id>/databases/<id>; for projects/p/databases/d/documents/c/x this gives
        // project p and database d. Anything shorter or labeled differently fails the hard
        // assertion.
        Intrinsics.hardAssert(
            path.length() > 3 && path.segment(0).equals("projects") && path.segment(2).equals("databases"),
            "Tried to parse an invalid resource name: %s",
            path);
        String projectId = path.segment(1);
        String databaseId = path.segment(3);
        model.DatabaseKey key = new model.DatabaseKey(projectId, databaseId);
        model.DocumentId documentId = model.DocumentId.fromName(value.referenceValue());
        model.DatabaseKey current = ((FirebaseFirestore) this.primary).c;
        // A reference into another database is only logged, not rejected; the returned DocumentRef
        // is still bound to the Firestore instance in primary.
        if (!key.equals(current)) {
          FlowOps.log(
              2,
              "DocumentSnapshot",
              "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
              documentId.path,
              projectId,
              databaseId,
              current.projectId,
              current.databaseId);
        }
        return new DocumentRef(documentId, (FirebaseFirestore) this.primary);
      case 8:
        return new GeoCoordinate(value.geoPointValue().latitude(), value.geoPointValue().longitude());
      case 9:
        ArrayData listValue = value.arrayValue();
        ArrayList arrayList = new ArrayList(listValue.count());
        for (FieldValue element : (List<FieldValue>) listValue.values()) {
          arrayList.add(decodeValue(element));
        }
        return arrayList;
      case 10:
        // A vector stores its numbers as the array under the map key "value", and each element is
        // read with doubleValue, so three elements give a double[] of length 3.
        List<FieldValue> components =
            ((FieldValue) value.mapValue().fields().get("value")).arrayValue().values();
        double[] doubles = new double[components.size()];
        for (int index = 0; index < components.size(); index++) {
          doubles[index] = ((FieldValue) components.get(index)).doubleValue();
        }
        return new DoubleVector(doubles);
      case 11:
        Map fields = value.mapValue().fields();
        // Map keys are kept as they are, and each value is decoded recursively into a fresh
        // HashMap.
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
          hashMap.put((String) entry.getKey(), decodeValue((FieldValue) entry.getValue()));
        }
        return hashMap;
      default:
        // An unknown type ordinal is reported through Intrinsics.fail with the name of its value
        // case.
        Intrinsics.fail(
            "Unknown value type: ".concat(app.replay.wireframe.EnumNames.valueTypeName(value.valueTypeCase())));
        throw null;
    }
  }

  public final boolean hasColumn(String table, String column) {
    Cursor cursor = null;
    try {
      ArrayList arrayList = new ArrayList();
      cursor = ((SQLiteDatabase) this.primary).rawQuery("PRAGMA table_info(" + table + ")", null);
      int columnIndex = cursor.getColumnIndex("name");
      while (cursor.moveToNext()) {
        arrayList.add(cursor.getString(columnIndex));
      }
      return arrayList.indexOf(column) != -1;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * True only while the entry point has neither started nor been cancelled.
   */
  public final boolean isIdle() {
    return !((WeightInputFragmentEntryPoint) this.primary).started
        && !((WeightInputFragmentEntryPoint) this.primary).cancelled;
  }

  /**
   * Mutates the shared Intent in primary before starting it, so the data Uri set here stays on
   * that Intent for later calls; secondary supplies the launch options Bundle.
   */
  public final void launchUri(Context context, Uri uri) {
    ((Intent) this.primary).setData(uri);
    ActivityLauncher.startActivity(context, (Intent) this.primary, (Bundle) this.secondary);
  }

  /**
   * Upgrades the schema from version i to 17 by running, in order, every step whose threshold i is
   * below. A fresh database (i = 0) gets every step except the i != 0 target rebuild and the i ==
   * 9 pass, while i = 12 runs only the steps for 13 through 17. Steps that create tables go
   * through runUnlessTablesExist, so reruns skip tables that already exist, and the elapsed time
   * is logged at the end.
   */
  public final void migrateSchema(int i) {
    long currentTimeMillis = System.currentTimeMillis();
    String[] targetTables = {"targets", "target_globals", "target_documents"};
    if (i < 1) {
      runUnlessTablesExist(new String[] {"mutation_queues", "mutations", "document_mutations"},
          new MigrationStep(this, 7));
      runUnlessTablesExist(targetTables, new MigrationStep(this, 0));
      runUnlessTablesExist(new String[] {"remote_documents"}, new MigrationStep(this, 4));
    }
    // For versions 1 and 2, the three target tables are each dropped if present and then recreated
    // together.
    if (i < 3 && i != 0) {
      if (tableExists("targets")) {
        ((SQLiteDatabase) this.primary).execSQL("DROP TABLE targets");
      }
      if (tableExists("target_globals")) {
        ((SQLiteDatabase) this.primary).execSQL("DROP TABLE target_globals");
      }
      if (tableExists("target_documents")) {
        ((SQLiteDatabase) this.primary).execSQL("DROP TABLE target_documents");
      }
      runUnlessTablesExist(targetTables, new MigrationStep(this, 0));
    }
    if (i < 4) {
      // A row of zeros is inserted when target_globals does not hold exactly one row; the update
      // below then writes the current number of targets into target_count of every row.
      if (DatabaseUtils.queryNumEntries((SQLiteDatabase) this.primary, "target_globals") != 1) {
        ((SQLiteDatabase) this.primary).execSQL("INSERT INTO target_globals (highest_target_id, highest_listen_sequence_number, last_remote_snapshot_version_seconds, last_remote_snapshot_version_nanos) VALUES (?, ?, ?, ?)", new String[]{"0", "0", "0", "0"});
      }
      if (!hasColumn("target_globals", "target_count")) {
        ((SQLiteDatabase) this.primary).execSQL("ALTER TABLE target_globals ADD COLUMN target_count INTEGER");
      }
      long queryNumEntries = DatabaseUtils.queryNumEntries((SQLiteDatabase) this.primary, "targets");
      ContentValues contentValues = new ContentValues();
      contentValues.put("target_count", Long.valueOf(queryNumEntries));
      ((SQLiteDatabase) this.primary).update("target_globals", contentValues, null, null);
    }
    if (i < 5 && !hasColumn("target_documents", "sequence_number")) {
      ((SQLiteDatabase) this.primary).execSQL("ALTER TABLE target_documents ADD COLUMN sequence_number INTEGER");
    }
    if (i < 6) {
      new sqlite.LogOwner((SQLiteDatabase) this.primary,
          "SELECT uid, last_acknowledged_batch_id FROM mutation_queues").forEach(new ChartTargetBase(this, 1));
    }
    if (i < 7) {
      // Adds a target_id 0 row, stamped with the highest listen sequence number, for each remote
      // document that lacks one. The query fetches at most 100 paths per pass, and the loop
      // repeats while the row writer leaves more[0] true.
      sqlite.LogOwner sequenceQuery = new sqlite.LogOwner((SQLiteDatabase) this.primary,
          "SELECT highest_listen_sequence_number FROM target_globals LIMIT 1");
      RowMapper mapper = new RowMapper(4);
      Long highestSequence = (Long) sequenceQuery.firstValue(mapper);
      // A missing globals row stops the migration here.
      Intrinsics.hardAssert(highestSequence != null, "Missing highest sequence number");
      long longValue = highestSequence;
      SQLiteStatement insertSentinel = ((SQLiteDatabase) this.primary).compileStatement("INSERT INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)");
      sqlite.LogOwner orphanQuery = new sqlite.LogOwner((SQLiteDatabase) this.primary, "SELECT RD.path FROM remote_documents AS RD WHERE NOT EXISTS (SELECT TD.path FROM target_documents AS TD WHERE RD.path = TD.path AND TD.target_id = 0) LIMIT ?");
      orphanQuery.bind(100);
      boolean[] more = {false};
      do {
        more[0] = false;
        orphanQuery.forEach(new SentinelRowWriter(more, insertSentinel, longValue));
      } while (more[0]);
    }
    if (i < 8) {
      // Creates collection_parents if absent, then feeds every path from remote_documents and
      // document_mutations through one shared statement writer; INSERT OR REPLACE keeps a repeated
      // pair from raising a conflict.
      runUnlessTablesExist(new String[]{"collection_parents"}, new MigrationStep(this, 8));
      lookup.ParentIndex parentIndex = new lookup.ParentIndex(27);
      SQLiteStatement insertParent = ((SQLiteDatabase) this.primary).compileStatement("INSERT OR REPLACE INTO collection_parents (collection_id, parent) VALUES (?, ?)");
      StatementConsumer parentWriter = new StatementConsumer(2, parentIndex, insertParent);
      new sqlite.LogOwner((SQLiteDatabase) this.primary, "SELECT path FROM remote_documents")
          .forEach(new PathRowConsumer(parentWriter, 1));
      new sqlite.LogOwner((SQLiteDatabase) this.primary, "SELECT path FROM document_mutations")
          .forEach(new PathRowConsumer(parentWriter, 2));
    }
    if (i < 9) {
      // The two read time columns must both exist or both be missing, and a table with only one
      // fails the assertion. When both are missing they are added; when both exist, each target
      // row goes to ChartTargetBase mode 2 instead.
      boolean hasSeconds = hasColumn("remote_documents", "read_time_seconds");
      boolean hasNanos = hasColumn("remote_documents", "read_time_nanos");
      Intrinsics.hardAssert(hasSeconds == hasNanos, "Table contained just one of read_time_seconds or read_time_nanos");
      if (!(hasSeconds && hasNanos)) {
        ((SQLiteDatabase) this.primary).execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_seconds INTEGER");
        ((SQLiteDatabase) this.primary).execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_nanos INTEGER");
      } else {
        new sqlite.LogOwner((SQLiteDatabase) this.primary, "SELECT target_id, target_proto FROM targets").forEach(new ChartTargetBase(this, 2));
      }
    }
    // At exactly version 9, the mode 2 pass over targets runs even though the i < 9 block did not.
    if (i == 9) {
      new sqlite.LogOwner((SQLiteDatabase) this.primary, "SELECT target_id, target_proto FROM targets").forEach(new ChartTargetBase(this, 2));
    }
    if (i < 11) {
      new sqlite.LogOwner((SQLiteDatabase) this.primary, "SELECT target_id, target_proto FROM targets").forEach(new ChartTargetBase(this, 0));
    }
    if (i < 12) {
      runUnlessTablesExist(new String[]{"bundles", "named_queries"}, new MigrationStep(this, 6));
    }
    if (i < 13) {
      // Fills path_length in batches of at most 100 rows that are still NULL. Updated rows drop
      // out of the WHERE clause, so each pass picks up the next rows, and the loop ends once the
      // consumer leaves morePaths[0] false.
      if (!hasColumn("remote_documents", "path_length")) {
        ((SQLiteDatabase) this.primary).execSQL("ALTER TABLE remote_documents ADD COLUMN path_length INTEGER");
      }
      sqlite.LogOwner pathQuery = new sqlite.LogOwner((SQLiteDatabase) this.primary, "SELECT path FROM remote_documents WHERE path_length IS NULL LIMIT ?");
      pathQuery.bind(100);
      SQLiteStatement updateLength = ((SQLiteDatabase) this.primary).compileStatement("UPDATE remote_documents SET path_length = ? WHERE path = ?");
      boolean[] morePaths = {false};
      do {
        morePaths[0] = false;
        pathQuery.forEach(new StatementConsumer(3, morePaths, updateLength));
      } while (morePaths[0]);
    }
    if (i < 14) {
      // Creates the overlay and data migration tables if absent, then records BUILD_OVERLAYS by
      // name; OR IGNORE keeps an existing conflicting row instead of raising an error.
      runUnlessTablesExist(new String[] {"document_overlays"}, new MigrationStep(this, 2));
      runUnlessTablesExist(new String[] {"data_migrations"}, new MigrationStep(this, 1));
      int migrationMarker = EmptyContinuations.value;
      ((SQLiteDatabase) this.primary).execSQL("INSERT OR IGNORE INTO data_migrations (migration_name) VALUES (?)", new String[] {"BUILD_OVERLAYS"});
    }
    // Documents without a read time get 0 seconds and 0 nanos, so afterwards no row has a NULL
    // read_time_seconds.
    if (i < 15) {
      ((SQLiteDatabase) this.primary).execSQL("UPDATE remote_documents SET read_time_seconds = 0, read_time_nanos = 0 WHERE read_time_seconds IS NULL");
    }
    if (i < 16) {
      runUnlessTablesExist(new String[]{"index_configuration", "index_state", "index_entries"}, new MigrationStep(this, 3));
    }
    if (i < 17) {
      runUnlessTablesExist(new String[] {"globals"}, new MigrationStep(this, 5));
    }
    // Reports the source version, the fixed target 17 and the elapsed wall-clock milliseconds.
    FlowOps.log(
        1,
        "SQLiteSchema",
        "Migration from version %s to %s took %s milliseconds",
        Integer.valueOf(i),
        17,
        Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
  }

  /**
   * Never returns normally: it always throws a FailureException whose message is the string in
   * primary.
   */
  @Override
  public final Object throwFailure() {
    throw new FailureException((String) this.primary);
  }

  /**
   * Looks up sqlite_master by tbl_name, with the name bound as a parameter, and reports true when
   * at least one row matches.
   */
  public final boolean tableExists(String table) {
    sqlite.LogOwner logOwner = new sqlite.LogOwner((SQLiteDatabase) this.primary,
        "SELECT 1=1 FROM sqlite_master WHERE tbl_name = ?");
    logOwner.bind(table);
    return !logOwner.isEmpty();
  }

  /**
   * Returns 0 at once when the API does not need Play services. Otherwise it answers from a cache
   * keyed by minimum APK version: a stored entry is returned directly; failing that, any cached
   * higher version with result 0 gives 0; only when neither holds does the checker in secondary
   * decide. Each result is then cached under the version. Example: with {20: 0} cached and min
   * version 10, key 20 exceeds 10 with result 0, so 0 is returned and 10 -> 0 is cached.
   */
  public final int resolveAvailability(Context context, g_2 gApi) {
    Guards.notNull(context);
    Guards.notNull(gApi);
    int i = 0;
    if (!gApi.requiresGooglePlayServices()) {
      return 0;
    }
    int minApkVersion = gApi.getMinApkVersion();
    int cached = ((SparseIntArray) this.primary).get(minApkVersion, -1);
    if (cached != -1) {
      return cached;
    }
    int index = 0;
    while (true) {
      if (index < ((SparseIntArray) this.primary).size()) {
        int keyAt = ((SparseIntArray) this.primary).keyAt(index);
        if (keyAt > minApkVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
          break;
        }
        index++;
      } else {
        i = -1;
        break;
      }
    }
    if (i == -1) {
      i = ((AvailabilityBase) this.secondary).checkVersion(context, minApkVersion);
    } else {
      cached = i;
    }
    ((SparseIntArray) this.primary).put(minApkVersion, i);
    return i;
  }

  /**
   * Kind 12 prefixes str with the string in secondary, or returns str unchanged when there is
   * none, so "abc" with secondary "v" gives "vabc". Other kinds look up a string resource named
   * str in package secondary and return null when the identifier is 0 or the lookup throws
   * NotFoundException.
   */
  public final String resolveString(String str) {
    switch (this.kind) {
      case 12:
        String prefix = (String) this.secondary;
        return prefix != null ? prefix.concat(str) : str;
      default:
        int identifier = ((Resources) this.primary).getIdentifier(str, "string", (String) this.secondary);
        if (identifier == 0) {
          return null;
        }
        try {
          return ((Resources) this.primary).getString(identifier);
        } catch (Resources.NotFoundException unused) {
          return null;
        }
    }
  }

  /**
   * Hands the context in primary, the value in secondary and the url to PlatformHelper.dispatch,
   * and returns true whatever the dispatch does.
   */
  @Override
  public final boolean storeString(String url) {
    FragmentWeightInputBinding binding = PlatformHelper.binding;
    PlatformHelper helper = registry.Services.instance.helper;
    Context context = (Context) this.primary;
    PlatformHelper.dispatch(context, (String) this.secondary, url);
    return true;
  }

  public final void postResult(results.ResultEnvelope envelope) {
    // Status 0 posts a task carrying the envelope's value; any other status posts a task carrying
    // the status code. Both tasks run on the Handler in secondary.
    int status = envelope.status;
    if (status == 0) {
      MultiHolder holder = (MultiHolder) this.primary;
      ((Handler) this.secondary).post(new results.ValueTask(this, holder, envelope.value, 0));
      return;
    }
    MultiHolder holder = (MultiHolder) this.primary;
    ((Handler) this.secondary).post(new dispatch.StatusTask(this, holder, status, 2));
  }

  /**
   * Runs the step only when none of the tables exist, and skips it with a log line when all of
   * them do. Mixed presence throws IllegalStateException naming the first table and the first
   * table that disagrees: for [a, b] where a exists and b does not, the message ends "a exists and
   * b does not".
   */
  public final void runUnlessTablesExist(String[] tables, MigrationStep step) {
    String description = i_2.n(new StringBuilder("["), TextUtils.join(", ", tables), "]");
    boolean[] exists = new boolean[tables.length];
    boolean allExist = false;
    for (int i = 0; i < tables.length; i++) {
      String table = tables[i];
      exists[i] = tableExists(table);
      // The first table's state is the reference that every later table must match.
      if (i == 0) {
        allExist = exists[i];
      } else if (exists[i] != allExist) {
        StringBuilder message = NullableDefaults.newBuilder(i_2.m("Expected all of ", description, " to either exist or not, but "));
        if (allExist) {
          message.append(tables[0]);
          message.append(" exists and ");
          message.append(table);
          message.append(" does not");
        } else {
          message.append(tables[0]);
          message.append(" does not exist and ");
          message.append(table);
          message.append(" does");
        }
        throw new IllegalStateException(message.toString());
      }
    }
    if (allExist) {
      FlowOps.log(
          1,
          "SQLiteSchema",
          i_2.m("Skipping migration because all of ", description, " already exist"));
    } else {
      step.run();
    }
  }

  /**
   * Ignores a null event; otherwise wraps the event with the client info from primary and sends it
   * through secondary. Any failure, including a cast error, is logged under BillingLogger instead
   * of propagating.
   */
  public final void logEvent(zzjz event) {
    if (event == null) {
      return;
    }
    try {
      zzli builder = zzlk.zzc();
      builder.zzo((zzku) this.primary);
      builder.zza(event);
      ((ViewSnapshotBase) this.secondary).send((zzlk) builder.zzf());
    } catch (Throwable e) {
      zze.zzm("BillingLogger", "Unable to log.", e);
    }
  }

  /**
   * Follows the same flow as logEvent, except the event is set through zzm instead of zza.
   */
  public final void logErrorEvent(zzkd event) {
    if (event == null) {
      return;
    }
    try {
      zzli builder = zzlk.zzc();
      builder.zzo((zzku) this.primary);
      builder.zzm(event);
      ((ViewSnapshotBase) this.secondary).send((zzlk) builder.zzf());
    } catch (Throwable e) {
      zze.zzm("BillingLogger", "Unable to log.", e);
    }
  }

  /**
   * Unlike the other two log methods, this one has no null check before passing the event to zzp
   * inside the try, so any exception that results is only logged.
   */
  public final void logInteraction(zzlq event) {
    try {
      ViewSnapshotBase secondary = (ViewSnapshotBase) this.secondary;
      zzli builder = zzlk.zzc();
      builder.zzo((zzku) this.primary);
      builder.zzp(event);
      secondary.send((zzlk) builder.zzf());
    } catch (Throwable e) {
      zze.zzm("BillingLogger", "Unable to log.", e);
    }
  }

  @Override
  public final Task then(Object obj) {
    AppSettings appSettings = (AppSettings) obj;
    if (appSettings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.",
          null);
      return Tasks.forResult(null);
    } else {
      return Tasks.whenAll(
          crashreports.CrashController.sendPendingReports(((crashreports.CrashTask) this.secondary).controller),
          ((crashreports.CrashTask) this.secondary).controller.reportSender.sendReports(
              ((crashreports.CrashTask) this.secondary).includeId ? (String) this.primary : null,
              ((crashreports.CrashTask) this.secondary).controller.config.executor));
    }
  }

  @Override
  public final String toString() {
    switch (this.kind) {
      case 29:
        return "Request{url=" + ((RequestUrl) this.primary) + '}';
      default:
        return super.toString();
    }
  }
}
