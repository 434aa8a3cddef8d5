/*
 * Returns a value chosen by the kind field each time provide() is called. One kind returns a
 * random Integer above 65535 and one returns a new Marker. One builds a map from video Quality
 * values to per-group codec rule tables, and two return arrays of audio mime strings. Two build
 * lists of QualityBuilder objects filled with surface configs, and one always throws. No branch
 * writes a field of this object, and the only value shared across branches is the PRIV surface
 * type read on entry.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The library cases moved out of the pending FallbackProvider; no job reaches them: 0 (androidx.activity
 * request-code generator), 4 and 20 to 24 (CameraX quirk and video/surface tables), 26 (compose-ui
 * LocalHostDefaultProvider default).
 */
public final class FallbackProvider implements MainAction {
    @Override
    public final Object provide() {
        // Read once up front because cases 23 and 24 use PRIV for every surface they configure
        // except one YUV surface in case 24.
        SurfaceType priv = SurfaceType.PRIV;
        switch (this.kind) {
            case 0: {
                SharedRandom shared = RandomHolder.INSTANCE;
                // The bound is 2^31 minus 65536, so results span 65536 to Integer.MAX_VALUE
                // inclusive without overflowing.
                return Integer.valueOf(RandomHolder.INSTANCE.random().nextInt(2147418112) + 65536);
            }
            case 4: {
                QuirkHandle quirk = BackportedFixQuirk.a;
                // A new Marker is created on every call, so two calls never return the same
                // instance.
                return new Marker();
            }
            case 20: {
                String str = Codecs.AVC;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // integer and integer2, the group keys 0 and 1, are reused as inner-map keys for
                // each of the four outer maps built below.
                Integer integer = 0;
                // Get-or-create of the inner map. The outer map is new, so this always creates.
                // The key matches the first RuleBuilder argument, which keeps groups 0 and 1 in
                // separate inner maps.
                Object obj = linkedHashMap.get(integer);
                if (obj == null) {
                    obj = new LinkedHashMap();
                    linkedHashMap.put(integer, obj);
                }
                RuleBuilder ruleBuilder = new RuleBuilder(0, (Map) obj);
                // SD group 0 pairs seven codec entries, three of them literal video mime types,
                // with the PROFILES_H list.
                ruleBuilder.register(ArrayUtils.of(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", Codecs.AVC, Codecs.VIDEO_EXTRA, Codecs.H263, Codecs.HEVC}), (List) Codecs.PROFILES_H.getValue());
                Integer integer2 = 1;
                Object obj2 = linkedHashMap.get(integer2);
                if (obj2 == null) {
                    obj2 = new LinkedHashMap();
                    linkedHashMap.put(integer2, obj2);
                }
                RuleBuilder ruleBuilder2 = new RuleBuilder(1, (Map) obj2);
                // SD group 1 pairs the VP8 mime string and Codecs.VP8 with the PROFILES_V list.
                ruleBuilder2.register(ArrayUtils.of(new String[]{"video/x-vnd.on2.vp8", Codecs.VP8}), (List) Codecs.PROFILES_V.getValue());
                // SD covers groups 0 and 1. HD and UHD cover only group 0, and FHD covers both
                // groups.
                QualityRule sdRule = new QualityRule(linkedHashMap);
                JsonEntry entryOf = new JsonEntry(Quality.SD, sdRule);
                // Each quality gets its own fresh outer map, so rules registered for one quality
                // never appear in another quality's table.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Object obj3 = linkedHashMap2.get(integer);
                if (obj3 == null) {
                    obj3 = new LinkedHashMap();
                    linkedHashMap2.put(integer, obj3);
                }
                // HD group 0 keeps only the three Codecs constants and drops the literal mime
                // strings that SD group 0 lists.
                new RuleBuilder(0, (Map) obj3).register(ArrayUtils.of(new String[]{Codecs.AVC, Codecs.H263, Codecs.HEVC}), (List) Codecs.PROFILES_H.getValue());
                QualityRule hdRule = new QualityRule(linkedHashMap2);
                JsonEntry entryOf2 = new JsonEntry(Quality.HD, hdRule);
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                Object obj4 = linkedHashMap3.get(integer);
                if (obj4 == null) {
                    obj4 = new LinkedHashMap();
                    linkedHashMap3.put(integer, obj4);
                }
                RuleBuilder ruleBuilder3 = new RuleBuilder(0, (Map) obj4);
                // FHD group 0 registers the same three codecs as HD group 0, and FHD group 1 is
                // added below.
                ruleBuilder3.register(ArrayUtils.of(new String[]{Codecs.AVC, Codecs.H263, Codecs.HEVC}), (List) Codecs.PROFILES_H.getValue());
                Object obj5 = linkedHashMap3.get(integer2);
                if (obj5 == null) {
                    obj5 = new LinkedHashMap();
                    linkedHashMap3.put(integer2, obj5);
                }
                RuleBuilder ruleBuilder4 = new RuleBuilder(1, (Map) obj5);
                String vp8 = Codecs.VP8;
                // A null Codecs.VP8 registers FHD group 1 with an empty list rather than a list
                // holding null.
                ruleBuilder4.register(vp8 != null ? CollectionUtils2.listOfSingle(vp8) : EmptyItems.INSTANCE, (List) Codecs.PROFILES_V.getValue());
                QualityRule fhdRule = new QualityRule(linkedHashMap3);
                JsonEntry entryOf3 = new JsonEntry(Quality.FHD, fhdRule);
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                Object obj6 = linkedHashMap4.get(integer);
                if (obj6 == null) {
                    obj6 = new LinkedHashMap();
                    linkedHashMap4.put(integer, obj6);
                }
                // UHD group 0 narrows the list further to AVC and H263, leaving HEVC out.
                new RuleBuilder(0, (Map) obj6).register(ArrayUtils.of(new String[]{Codecs.AVC, Codecs.H263}), (List) Codecs.PROFILES_H.getValue());
                // Entries are ordered SD, HD, FHD, UHD, LOWEST, HIGHEST. LOWEST and HIGHEST each
                // get their own Codecs.rules() result.
                JsonEntry[] entries = new JsonEntry[6];
                entries[0] = entryOf;
                entries[1] = entryOf2;
                entries[2] = entryOf3;
                QualityRule uhdRule = new QualityRule(linkedHashMap4);
                entries[3] = new JsonEntry(Quality.UHD, uhdRule);
                QualityRule lowestRule = Codecs.rules();
                entries[4] = new JsonEntry(Quality.LOWEST, lowestRule);
                QualityRule highestRule = Codecs.rules();
                entries[5] = new JsonEntry(Quality.HIGHEST, highestRule);
                return NotificationForwardingUi.linkedMapOfPairs(entries);
            }
            // Cases 21 and 22 build a new array on each call: three literal audio mime types for
            // 21, and vorbis plus Codecs.OPUS for 22.
            case 21:
                return ArrayUtils.of(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            case 22:
                return ArrayUtils.of(new String[]{"audio/vorbis", Codecs.OPUS});
            case 23: {
                QuirkHandle quirk = ProfileHolder.INSTANCE;
                // Collects every builder in call order. The two single-surface builders are
                // followed by the results of nine combinationsOf calls.
                ArrayList arrayList = new ArrayList();
                QualityBuilder builder = new QualityBuilder();
                SizeValue defaultSize = Sizes.DEFAULT;
                SizeClass s1080p = SizeClass.S1080P_16_9;
                SizeValue size = Sizes.DEFAULT;
                // Every surface in this case uses PRIV with Sizes.DEFAULT. The two single-surface
                // builders come first, followed by the pairs from combinationsOf in call order.
                builder.add(PhotoRepository.surfaceConfig(priv, s1080p, size));
                arrayList.add(builder);
                QualityBuilder builder2 = new QualityBuilder();
                SizeClass s720p = SizeClass.S720P_16_9;
                builder2.add(PhotoRepository.surfaceConfig(priv, s720p, size));
                arrayList.add(builder2);
                SizeClass maximum = SizeClass.MAXIMUM_16_9;
                // Each combinationsOf result is appended whole. The first seven calls pair the
                // 16:9 classes 1080p and 720p with larger or equal 16:9 classes.
                arrayList.addAll(ProfileHolder.combinationsOf(s1080p, maximum));
                SizeClass uhd = SizeClass.UHD;
                arrayList.addAll(ProfileHolder.combinationsOf(s1080p, uhd));
                arrayList.addAll(ProfileHolder.combinationsOf(s1080p, SizeClass.S1440P_16_9));
                arrayList.addAll(ProfileHolder.combinationsOf(s1080p, s1080p));
                arrayList.addAll(ProfileHolder.combinationsOf(s720p, maximum));
                arrayList.addAll(ProfileHolder.combinationsOf(s720p, uhd));
                arrayList.addAll(ProfileHolder.combinationsOf(s720p, s1080p));
                SizeClass xVga = SizeClass.X_VGA;
                SizeClass maximum43 = SizeClass.MAXIMUM_4_3;
                // The last two calls switch to 4:3, pairing X_VGA and S1080P_4_3 each with
                // MAXIMUM_4_3.
                arrayList.addAll(ProfileHolder.combinationsOf(xVga, maximum43));
                arrayList.addAll(ProfileHolder.combinationsOf(SizeClass.S1080P_4_3, maximum43));
                return arrayList;
            }
            case 24: {
                ArrayList arrayList2 = new ArrayList();
                QualityBuilder builder3 = new QualityBuilder();
                SizeValue defaultSize = Sizes.DEFAULT;
                SizeClass s1080p = SizeClass.S1080P_16_9;
                SizeValue size = Sizes.DEFAULT;
                FormatUtils.addWithConfig(builder3, PhotoRepository.surfaceConfig(priv, s1080p, size), priv, s1080p, size);
                // builder3 is passed to addAndCreate rather than added to arrayList2 in this case.
                // The returned builder then gets a 1080p and a 1440p PRIV surface before it is
                // appended.
                QualityBuilder next = FormatUtils.addAndCreate(arrayList2, builder3);
                next.add(PhotoRepository.surfaceConfig(priv, s1080p, size));
                next.add(PhotoRepository.surfaceConfig(priv, SizeClass.S1440P_16_9, size));
                // After whatever addAndCreate adds, arrayList2 ends with next, builder4 and
                // builder5 in that order.
                arrayList2.add(next);
                QualityBuilder builder4 = new QualityBuilder();
                // builder4 and builder5 both start with a PRIV 1080p 16:9 surface, and only their
                // second surface differs.
                builder4.add(PhotoRepository.surfaceConfig(priv, s1080p, size));
                builder4.add(PhotoRepository.surfaceConfig(priv, SizeClass.UHD, size));
                arrayList2.add(builder4);
                QualityBuilder builder5 = new QualityBuilder();
                builder5.add(PhotoRepository.surfaceConfig(priv, s1080p, size));
                // Only the surface config built here uses YUV, while addWithConfig still receives
                // the PRIV 1080p values as its trailing arguments.
                FormatUtils.addWithConfig(builder5, PhotoRepository.surfaceConfig(SurfaceType.YUV, s1080p, size), priv, s1080p, size);
                arrayList2.add(builder5);
                return arrayList2;
            }
            case 26:
                // Kind 26 always throws, so a value must be provided explicitly wherever this kind
                // is used.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
        }
    }
}
