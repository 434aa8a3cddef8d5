package unnamed;

import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Size;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The library cases moved out of the pending TaskDispatcher; no job reaches them: 7 to 9 (CameraX
 * camera availability callbacks), 14 (compose-runtime composition lookup), 18 to 20 (OkHttp HTTP/2
 * listener and settings), 24 (kotlinx.serialization JsonNames map), 26 (muxer track format) and
 * 27 (CameraX video quality table); and 0 to 6, 12, 13, 15 to 17, 25, 28 and the default
 * (library observers, holders, layout and popup position, listener and binding helpers).
 */
public final class TaskDispatcher implements MainAction {
    @Override
    public final Object call() {
            switch (this.id) {
                case 7:
                    ((CameraManager) this.target).unregisterAvailabilityCallback((AvailabilityListener) this.argument);
                    return Unit.INSTANCE;
                case 8: {
                    CameraHolder cameraHolder = (CameraHolder) this.target;
                    AvailabilityCallbackAdapter availabilityCallbackAdapter = (AvailabilityCallbackAdapter) this.argument;
                    cameraHolder.manager.unregisterAvailabilityCallback(availabilityCallbackAdapter);
                    return Unit.INSTANCE;
                }
                case 9:
                    ((CameraManager) this.target).unregisterAvailabilityCallback((AvailabilityCallbackAdapter) this.argument);
                    return Unit.INSTANCE;
                case 14: {
                    NullableListProvider nullableListProvider = (NullableListProvider) this.target;
                    Object obj3 = this.argument;
                    Composer composer = nullableListProvider.source;
                    SlotTable slotTable = composer.table;
                    SlotReader reader = slotTable.openReader();
                    ObjectLocation objectLocation = null;
                    try {
                        // Looks for the object among the group nodes and their data slots.
                        search:
                        for (int i3 = 0; i3 < slotTable.groupsSize; i3++) {
                            if (reader.isNode(i3)) {
                                Object objNodeAt = reader.nodeAt(i3);
                                ComponentBinding componentBinding = objNodeAt instanceof ComponentBinding ? (ComponentBinding) objNodeAt : null;
                                if (objNodeAt == obj3 || (componentBinding != null ? componentBinding.binding : null) == obj3) {
                                    objectLocation = new ObjectLocation(i3, null);
                                    // This break leaves the outer group loop, because it is not
                                    // inside the data loop.
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int iGroupOffset = GroupUtils.groupOffset(groups, i3);
                            int i4 = i3 + 1;
                            // Group records are 5 ints wide. A group's data ends where the next
                            // group's record, at field 4, says its data starts; the last group
                            // ends at dataEnd. For example, group 2 ends at groups[19].
                            int dataCount = (i4 < reader.groupCount ? groups[(i4 * 5) + 4] : reader.dataEnd) - iGroupOffset;
                            for (int i6 = 0; i6 < dataCount; i6++) {
                                Object objDataAt = reader.dataAt(i3, i6);
                                ComponentBinding componentBinding2 = objDataAt instanceof ComponentBinding ? (ComponentBinding) objDataAt : null;
                                if (objDataAt == obj3 || (componentBinding2 != null ? componentBinding2.binding : null) == obj3) {
                                    objectLocation = new ObjectLocation(i3, Integer.valueOf(i6));
                                    break search;
                                }
                            }
                        }
                    } finally {
                        // The reader is closed even if the scan throws.
                        reader.close();
                    }
                    List listPlus;
                    if (objectLocation != null) {
                        // A second reader is opened because the first one is already closed.
                        SlotReader pathReader = slotTable.openReader();
                        ArrayList path;
                        try {
                            path = ThrowableUtils.collect(pathReader, objectLocation.group, objectLocation.dataOffset);
                        } finally {
                            pathReader.close();
                        }
                        listPlus = ListUtils2.plus(path, composer.getContext());
                    } else {
                        // When the object is not found, the path is empty and the composer's
                        // context is not appended.
                        listPlus = EmptyList.INSTANCE;
                    }
                    boolean z = composer.changed;
                    return new LookupResult(listPlus, z);
                }
                case 18: {
                    Connection connection = (Connection) this.target;
                    Stream stream = (Stream) this.argument;
                    try {
                        // Lets the checked IOException be caught around a call that does not declare it.
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failure in the listener is logged and the stream is closed with
                        // PROTOCOL_ERROR. An error while closing is ignored.
                        connection.listener.onStream(stream);
                    } catch (IOException e) {
                        Logger logger = Logging.LOGGER;
                        Logger logger2 = Logging.LOGGER;
                        StringBuilder sb = new StringBuilder("Http2Connection.Listener failure for ");
                        sb.append(connection.hostName);
                        logger2.getClass();
                        Log.i("OkHttp", sb.toString(), e);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.close(ErrorCode.PROTOCOL_ERROR, e);
                        } catch (IOException e2) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    SettingsTask settingsTask = (SettingsTask) this.target;
                    SparseIntSlots sparseIntSlots = (SparseIntSlots) this.argument;
                    Holder holder3 = new Holder();
                    Connection connection2 = (Connection) settingsTask.connection;
                    Stream[] streamArr = null;
                    long delta;
                    // Locks are taken writer first, then the connection. The settings swap and the
                    // scheduling of the onSettings task happen under both locks, so the task
                    // always sees the merged settings.
                    synchronized (connection2.writer) {
                        synchronized (connection2) {
                            SparseIntSlots sparseIntSlots2 = connection2.peerSettings;
                            SparseIntSlots sparseIntSlots3 = new SparseIntSlots();
                            sparseIntSlots2.getClass();
                            // Merges the current peer settings with the newly received ones.
                            for (int i7 = 0; i7 < 10; i7++) {
                                if ((sparseIntSlots2.presentMask & (1 << i7)) != 0) {
                                    sparseIntSlots3.setSlot(i7, sparseIntSlots2.values[i7]);
                                }
                            }
                            for (int i8 = 0; i8 < 10; i8++) {
                                if ((sparseIntSlots.presentMask & (1 << i8)) != 0) {
                                    sparseIntSlots3.setSlot(i8, sparseIntSlots.values[i8]);
                                }
                            }
                            holder3.value = sparseIntSlots3;
                            // The difference is taken in long so that two int values cannot
                            // overflow. For example, a change from 65535 to 1048576 gives a delta
                            // of 983041.
                            delta = (long) sparseIntSlots3.getFallbackValue() - sparseIntSlots2.getFallbackValue();
                            // The streams are copied to an array under the lock, so their windows
                            // can be adjusted after the lock is released. With a zero delta
                            // nothing is copied.
                            if (delta != 0L && !connection2.streams.isEmpty()) {
                                streamArr = (Stream[]) connection2.streams.values().toArray(new Stream[0]);
                            }
                            SparseIntSlots newSettings = (SparseIntSlots) holder3.value;
                            newSettings.getClass();
                            connection2.peerSettings = newSettings;
                            // The listener is notified on the connection's executor, not on this
                            // thread, and receives the merged settings through holder3.
                            TaskRunner.execute(connection2.executor, connection2.hostName + " onSettings", 0L, new TaskDispatcher(20, connection2, holder3), 6);
                        }
                        try {
                            // An IOException while applying the settings closes the whole
                            // connection with PROTOCOL_ERROR on both sides.
                            connection2.writer.applySettings((SparseIntSlots) holder3.value);
                        } catch (IOException e3) {
                            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                            connection2.close(errorCode, errorCode, e3);
                        }
                    }
                    if (streamArr != null) {
                        for (Stream stream2 : streamArr) {
                            // Each stream is updated under its own monitor, outside the connection
                            // and writer locks.
                            synchronized (stream2) {
                                stream2.window += delta;
                                // Only a growing window wakes the threads waiting on the stream. A
                                // shrinking one just lowers the value.
                                if (delta > 0L) {
                                    stream2.notifyAll();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    Connection connection3 = (Connection) this.target;
                    Holder holder4 = (Holder) this.argument;
                    connection3.listener.onSettings(connection3, (SparseIntSlots) holder4.value);
                    return Unit.INSTANCE;
                }
                case 24: {
                    SerialDescriptor serialDescriptor = (SerialDescriptor) this.target;
                    JsonCodec jsonCodec = (JsonCodec) this.argument;
                    Map linkedHashMap = new LinkedHashMap<>();
                    NamingStrategy namingStrategy = jsonCodec.naming;
                    Verifier.verify(jsonCodec, serialDescriptor);
                    // The result maps each alternative JSON name to the index of the element that
                    // declares it.
                    int elementsCount = serialDescriptor.getElementsCount();
                    for (int i11 = 0; i11 < elementsCount; i11++) {
                        Iterable elementAnnotations = serialDescriptor.getElementAnnotations(i11);
                        ArrayList arrayList = new ArrayList<>();
                        for (Object obj4 : elementAnnotations) {
                            if (obj4 instanceof JsonNames) {
                                arrayList.add(obj4);
                            }
                        }
                        // An element is considered only if it carries exactly one JsonNames
                        // annotation. Elements with none or several are skipped.
                        JsonNames jsonNames = (JsonNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                        if (jsonNames != null) {
                            String[] strArrNames = jsonNames.names();
                            if (strArrNames != null) {
                                for (String str3 : strArrNames) {
                                    String kind = Equality.areEqual(serialDescriptor.getKind(), Kinds.ENUM) ? "enum value" : "property";
                                    // A name already taken, by another element or earlier in the
                                    // same element's list, throws with both element names.
                                    if (linkedHashMap.containsKey(str3)) {
                                        String strFormat = Messages.format(-1, "The suggested name '" + str3 + "' for " + kind + " " + serialDescriptor.getElementName(i11) + " is already one of the names for " + kind + " " + serialDescriptor.getElementName(((Number) NotificationForwardingUi.getOrThrow(str3, linkedHashMap)).intValue()) + " in " + serialDescriptor, null, null, null);
                                        throw new JsonFormatException(strFormat);
                                    }
                                    linkedHashMap.put(str3, Integer.valueOf(i11));
                                }
                            }
                        }
                    }
                    // An empty result is returned as the shared EmptyMap instead of the new map.
                    return linkedHashMap.isEmpty() ? EmptyMap.INSTANCE : linkedHashMap;
                }
                case 26: {
                    Codec codec = (Codec) this.target;
                    MediaFormat mediaFormat = (MediaFormat) this.argument;
                    EncoderState encoderState = (EncoderState) codec.encoder;
                    encoderState.getClass();
                    Registry registry = (Registry) encoderState.registry;
                    // The encoder must not have been released yet.
                    Preconditions.check(!encoderState.released);
                    int nextId;
                    try {
                        if (false) {
                            throw (ConfigException) null;
                        }
                        float captureRate;
                        if (!mediaFormat.containsKey("capture-rate")) {
                            // The lowest float value marks an absent capture rate. A real rate is
                            // never expected to equal it.
                            captureRate = -3.4028235E38F;
                        } else if (mediaFormat.getValueTypeForKey("capture-rate") == 3) {
                            captureRate = mediaFormat.getFloat("capture-rate");
                        } else {
                            captureRate = mediaFormat.getInteger("capture-rate");
                        }
                        if (captureRate != -3.4028235E38F) {
                            HashMap map = Caches.CACHE;
                            int iFloatToIntBits = Float.floatToIntBits(captureRate);
                            // The rate's float bits are stored big-endian. For example, 30.0f has
                            // bits 0x41F00000 and becomes the bytes 41 F0 00 00.
                            registry.add(new Attribute("com.android.capture.fps", new byte[]{(byte) (iFloatToIntBits >> 24), (byte) (iFloatToIntBits >> 16), (byte) (iFloatToIntBits >> 8), (byte) iFloatToIntBits}, 23));
                        }
                        ParsedFormat parsedFormatConvert = FormatConverter.convert(mediaFormat);
                        Config config = registry.config;
                        // The returned id is the value before the increment, so ids start from the
                        // registry's current counter.
                        nextId = registry.nextId;
                        registry.nextId = nextId + 1;
                        config.getClass();
                        Entry entry = new Entry(nextId, parsedFormatConvert);
                        ArrayList arrayList2 = config.entries;
                        arrayList2.add(entry);
                        // The entries are re-sorted after each add, so their order does not depend
                        // on the order in which entries were added.
                        Collections.sort(arrayList2, new IndexComparator(7));
                        registry.pending.add(entry);
                    } catch (ConfigException e5) {
                        // A ConfigException is wrapped unchecked; everything else propagates as
                        // thrown.
                        throw new RuntimeException(e5);
                    }
                    return Integer.valueOf(nextId);
                }
                case 27: {
                    CapabilityProvider provider = (CapabilityProvider) this.target;
                    CameraRequest request = (CameraRequest) this.argument;
                    String cameraId = request.cameraId;
                    CameraDetails details = request.details;
                    provider.getClass();
                    SizeFilter filter = CapabilityProvider.filterFor(cameraId);
                    QualityResult result;
                    // An empty result is returned when the camera has no filter, the details list
                    // no profile keys, no key is supported for this camera, or no level finds a
                    // size.
                    if (filter == null) {
                        result = new QualityResult();
                    } else {
                        Set set = details.getProfileKeys();
                        set.getClass();
                        if (set.isEmpty()) {
                            result = new QualityResult();
                        } else {
                            LinkedHashMap cache = SupportCache.ENTRIES;
                            cameraId.getClass();
                            String registryName = ProfileRegistry.NAME;
                            // Collects the profile keys that have any entry for this camera.
                            Set supportedKeys = new LinkedHashSet<>();
                            // A key counts as supported when any of its tables lists at least one
                            // entry for this camera id.
                            for (Map.Entry profileEntry : (Set<Map.Entry>) ((Map) ProfileRegistry.profiles.getValue()).entrySet()) {
                                ProfileKey key = (ProfileKey) profileEntry.getKey();
                                ProfileTable value = (ProfileTable) profileEntry.getValue();
                                value.getClass();
                                ArrayList matches = new ArrayList<>();
                                for (Map table : (Collection<Map>) value.tables.values()) {
                                    Set cameraSet = (Set) table.get(cameraId);
                                    if (cameraSet != null) {
                                        matches.addAll((Collection) cameraSet);
                                    }
                                }
                                if (!matches.isEmpty()) {
                                    supportedKeys.add(key);
                                }
                            }
                            Set commonKeys = ListUtils2.intersect((Iterable) set, supportedKeys);
                            if (commonKeys.isEmpty()) {
                                result = new QualityResult();
                            } else {
                                List outputSizes = details.getOutputSizes(34);
                                outputSizes.getClass();
                                int capacity = NotificationForwardingUi.mapCapacity(Lists.sizeOrDefault(outputSizes, 12));
                                HashSet sizeSet = new HashSet<>(capacity);
                                ListUtils2.toCollection(outputSizes, sizeSet);
                                QualityLevel defaultLevel = QualityLevel.DEFAULT;
                                List allLevels = QualityLevel.ALL;
                                ArrayList levelsCopy = new ArrayList<>(allLevels);
                                ArrayList levels = new ArrayList<>();
                                int size = levelsCopy.size();
                                int i3 = 0;
                                // Only QualityLevel instances are kept, in the order of
                                // QualityLevel.ALL.
                                while (i3 < size) {
                                    Object o1 = levelsCopy.get(i3);
                                    i3++;
                                    if (o1 instanceof QualityLevel) {
                                        levels.add(o1);
                                    }
                                }
                                // Pairs each quality level with its first output size that the filter accepts.
                                ArrayList pairs = new ArrayList<>();
                                int levelCount = levels.size();
                                int i4 = 0;
                                while (i4 < levelCount) {
                                    Object o1 = levels.get(i4);
                                    i4++;
                                    QualityLevel level = (QualityLevel) o1;
                                    Iterable sizes = level.sizes;
                                    sizes.getClass();
                                    Iterator iterator = sizes.iterator();
                                    Object o2;
                                    Size candidateSize;
                                    // Each level's sizes are tried in order. The first size that
                                    // the camera outputs and that the filter accepts is chosen,
                                    // and a level with no such size is dropped.
                                    do {
                                        if (!iterator.hasNext()) {
                                            o2 = null;
                                            break;
                                        }
                                        o2 = iterator.next();
                                        candidateSize = (Size) o2;
                                    } while (!sizeSet.contains(candidateSize) || !filter.accepts(candidateSize.getWidth(), candidateSize.getHeight()));
                                    Size matchedSize = (Size) o2;
                                    ValuePair pair;
                                    if (matchedSize != null) {
                                        pair = new ValuePair(level, matchedSize);
                                    } else {
                                        pair = null;
                                    }
                                    if (pair != null) {
                                        pairs.add(pair);
                                    }
                                }
                                Map map = NotificationForwardingUi.toMap(pairs);
                                result = map.isEmpty() ? new QualityResult() : new QualityResult(commonKeys, map);
                            }
                        }
                    }
                    return result;
                }
                case 0:
                    ((Observer) this.target).onChange((Change) this.argument);
                    return Unit.INSTANCE;
                case 1: {
                    Holder holder = (Holder) this.target;
                    // The argument is called on each invocation, and its result replaces whatever
                    // the holder held before.
                    holder.value = ((MainAction) this.argument).call();
                    return Unit.INSTANCE;
                }
                case 2:
                    ((Sink) this.target).accept(this.argument);
                    return Unit.INSTANCE;
                case 3:
                    ((Binder) this.target).provider = (MainAction) this.argument;
                    return Unit.INSTANCE;
                case 4: {
                    Layout layout = (Layout) this.target;
                    MeasureScope measureScope = (MeasureScope) this.argument;
                    layout.result = layout.strategy.measure(measureScope.source.getSize(), measureScope.getLayoutDirection(), measureScope);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Bounds bounds = (Bounds) this.target;
                    MutableState mutableState = (MutableState) this.argument;
                    // The state is written only when start or end differs, so an equal value
                    // causes no write.
                    if (!TimeUtils.equalsValue(bounds.start, ((Bounds) mutableState.getValue()).start) || !Equality.areEqual(bounds.end, ((Bounds) mutableState.getValue()).end)) {
                        mutableState.setValue(bounds);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Chain chain = (Chain) this.target;
                    TextContent obj = (TextContent) this.argument;
                    // With a null chain the argument is returned unchanged.
                    if (chain != null) {
                        HandlerList handlerList = chain.handlers;
                        boolean empty = handlerList.isEmpty();
                        TextContent obj2 = chain.current;
                        if (!empty) {
                            // Each handler acts on one Applier seeded with the chain's current
                            // content. Handlers run in list order, so later ones see earlier
                            // changes.
                            Applier applier = new Applier(obj2);
                            int size = handlerList.size();
                            for (int i2 = 0; i2 < size; i2++) {
                                ((Callback) handlerList.get(i2)).accept(applier);
                            }
                            obj2 = applier.result;
                        }
                        // The chain keeps whatever the handlers produced, even null. A null result
                        // falls back to returning the argument.
                        chain.current = obj2;
                        if (obj2 != null) {
                            obj = obj2;
                        }
                    }
                    return obj;
                }
                case 12:
                    ((Callback) this.target).accept(((StringEvent) this.argument).value);
                    return Unit.INSTANCE;
                case 13:
                    ((Callback) this.target).accept(((ResultEvent) this.argument).value);
                    return Unit.INSTANCE;
                case 15: {
                    // The request is produced afresh on every call, then the calculated position
                    // is packed into a long.
                    long packedValue = Emitter.pack(((PositionProvider) this.target).calculate((Request) ((MainAction) this.argument).call()));
                    return new LongResult(packedValue);
                }
                case 16: {
                    ListenerHolder listenerHolder = (ListenerHolder) this.target;
                    Listener listener = (Listener) this.argument;
                    listenerHolder.listeners.add(listener);
                    return Unit.INSTANCE;
                }
                case 17: {
                    Holder holder2 = (Holder) this.target;
                    holder2.value = Mapper.apply((Source) this.argument, Defaults.OPTIONS);
                    return Unit.INSTANCE;
                }
                case 25: {
                    Parent parent = (Parent) this.target;
                    Factory factory = (Factory) this.argument;
                    EmptyMap emptyMap = EmptyMap.INSTANCE;
                    return new ScopedBinding(parent, emptyMap, factory);
                }
                case 28: {
                    PendingCounter pendingCounter = (PendingCounter) this.target;
                    Completion completion = (Completion) this.argument;
                    // Completion fires only if the count is zero at this moment. Otherwise nothing
                    // happens here.
                    if (((Counter) pendingCounter.count).get() == 0) {
                        completion.complete();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Holder holder5 = (Holder) this.target;
                    ObserverRegistry observerRegistry = (ObserverRegistry) this.argument;
                    RegisteredObserver observer = (RegisteredObserver) holder5.value;
                    // Clearing always happens, so running this again with an empty holder does
                    // nothing.
                    if (observer != null) {
                        observerRegistry.remove(observer);
                    }
                    holder5.value = null;
                    return Unit.INSTANCE;
                }
            }
    }
}
