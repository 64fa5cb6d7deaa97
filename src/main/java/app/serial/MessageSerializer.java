/*
 * Turns typed values into tagged stream writes, and turns tagged buffers back into those values.
 * Each instance handles one of four message families, chosen by the family field. writeValue writes a
 * one-byte type code from 129 upward, then a payload that is either a numeric raw value or a field
 * list. readValueOfType takes the same type byte plus the result of readValue(buffer) and rebuilds the value. Codes
 * repeat across families, so 129 means StringRecord in family 0 but StatusCode in family 1, and a
 * reader must use the same family as the writer.
 */
package app.serial;

import kotlin.collections.CollectionsKt;

import app.channel.ExposedByteArrayOutputStream;
import app.channel.StandardMessageCodec;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import bluetooth.pigeon.ActivityUpdate;
import bluetooth.pigeon.AdvertiseDataArgs;
import bluetooth.pigeon.ByteTriple;
import bluetooth.pigeon.GroupRecord;
import bluetooth.pigeon.IdentifiedFlagLists;
import bluetooth.pigeon.IdentifiedLists;
import bluetooth.pigeon.IdentifiedText;
import bluetooth.pigeon.IntPair;
import bluetooth.pigeon.LevelCode;
import bluetooth.pigeon.LocationHolder;
import bluetooth.pigeon.LocationUpdate;
import bluetooth.pigeon.ModeCode;
import bluetooth.pigeon.ModeSetting;
import bluetooth.pigeon.OptionCode;
import bluetooth.pigeon.OptionCodeLookup;
import bluetooth.pigeon.PairInt;
import bluetooth.pigeon.PhaseCode;
import bluetooth.pigeon.SettingsResult;
import bluetooth.pigeon.StateCode;
import bluetooth.pigeon.TextValue;
import bluetooth.pigeon.TrackingConfig;
import bluetooth.pigeon.TripleInt;
import bluetooth.pigeon.TypeCode;

import model.EntryKind;
import model.FlagSet;
import model.StatusCode;
import model.StatusMessage;
import model.TextGroup;

import settings.SettingsState;
import settings.SingleFlag;

/**
 * Both overrides switch first on family, then on the type byte or the runtime class. Adding a type
 * therefore means adding matching cases to readValueOfType and writeValue, in the same family and with the same code.
 */
public final class MessageSerializer extends StandardMessageCodec {

  // selects which of the merged message families this instance encodes
  public final int family;

  /**
   * Any family other than 0, 1 or 2 selects the default branch, which is the largest table and
   * covers codes 129 to 150.
   */
  public MessageSerializer(int family) {
    this.family = family;
  }

  /**
   * Every inner switch ends in a return, including its default, so the outer family cases need no
   * break. For list-shaped types, a result of readValue(buffer) that is not a List gives null. Element i
   * of the list becomes constructor argument i, so the list must be at least as long as the
   * argument count or get throws IndexOutOfBoundsException.
   */
  @Override
  public final Object readValueOfType(byte type, ByteBuffer buffer) {
    Object temp;
    switch (this.family) {
    case 0:
    switch (type) {
      case (byte)129:
        temp = readValue(buffer);
        List<Object> list = temp instanceof List<?> ? (List<Object>)temp : null;
        // Needs fourteen elements, indices 0 to 13, each a String or null; any other element type
        // makes its cast throw ClassCastException.
        return list == null ? null : new StringRecord((String) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3), (String) list.get(4), (String) list.get(5), (String) list.get(6), (String) list.get(7), (String) list.get(8), (String) list.get(9), (String) list.get(10), (String) list.get(11), (String) list.get(12), (String) list.get(13));
      case (byte)130:
        temp = readValue(buffer);
        List<Object> list1 = temp instanceof List<?> ? (List<Object>)temp : null;
        // Index 1 is cast straight to StringRecord, so that element must already be a StringRecord
        // or null by the time readValue returns this list.
        return list1 == null ? null : new RecordEntry((String) list1.get(0), (StringRecord) list1.get(1), (Boolean) list1.get(2), (Map) list1.get(3));
      default:
        return super.readValueOfType(type, buffer);
    }
    case 1:
    switch (type) {
      case (byte)129:
        temp = readValue(buffer);
        // Unlike the list cases, this cast has no instanceof guard, so the value must be a Long or
        // null; anything else throws ClassCastException.
        Long ILong0 = (Long) temp;
        if (ILong0 == null) {
          return null;
        }
        // find the constant whose raw value matches
        for (StatusCode constant : StatusCode.values()) {
          // Only the low 32 bits of the Long take part, since intValue drops the rest. For
          // example, a StatusCode whose getRaw is 2 is written by writeValue as byte 129 followed by 2L,
          // and is found again here when the loop reaches that constant.
          if (constant.getRaw() == ILong0.intValue()) {
            return constant;
          }
        }
        // A raw value that no constant has yields null rather than an exception.
        return null;
      case (byte)130:
        temp = readValue(buffer);
        Long ILong1 = (Long) temp;
        if (ILong1 == null) {
          return null;
        }
        for (EntryKind constant : EntryKind.values()) {
          if (constant.getRaw() == ILong1.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)131:
        temp = readValue(buffer);
        List<Object> list2 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list2 == null ? null : new TextGroup((String) list2.get(0), (String) list2.get(1), (String) list2.get(2), (String) list2.get(3));
      case (byte)132:
        temp = readValue(buffer);
        List<Object> list3 = temp instanceof List<?> ? (List<Object>)temp : null;
        // Index 0 is cast to StatusCode, so it must arrive already decoded; writeValue puts the code object
        // itself, not its raw number, into the list it writes.
        return list3 == null ? null : new StatusMessage((StatusCode) list3.get(0), (String) list3.get(1));
      case (byte)133:
        temp = readValue(buffer);
        List<Object> list4 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list4 == null ? null : new FlagSet((Boolean) list4.get(0), (Boolean) list4.get(1), (Boolean) list4.get(2));
      default:
        return super.readValueOfType(type, buffer);
    }
    case 2:
    switch (type) {
      case (byte)129:
        temp = readValue(buffer);
        List<Object> list5 = temp instanceof List<?> ? (List<Object>)temp : null;
        // Index 2 is kept as a raw Map, with no check on its key or value types.
        return list5 == null ? null : new SettingsState((Boolean) list5.get(0), (Boolean) list5.get(1), (Map) list5.get(2));
      case (byte)130:
        temp = readValue(buffer);
        List<Object> list6 = temp instanceof List<?> ? (List<Object>)temp : null;
        // A SingleFlag is read from element 0 of a list, while writeValue writes it through listOf rather
        // than as a field list.
        return list6 == null ? null : new SingleFlag((Boolean) list6.get(0));
      default:
        return super.readValueOfType(type, buffer);
    }
    default:
    switch (type) {
      case (byte)129:
        temp = readValue(buffer);
        Long ILong2 = (Long) temp;
        if (ILong2 == null) {
          return null;
        }
        for (StateCode constant : StateCode.values()) {
          if (constant.getRaw() == ILong2.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)130:
        temp = readValue(buffer);
        Long ILong3 = (Long) temp;
        if (ILong3 == null) {
          return null;
        }
        for (ModeCode constant : ModeCode.values()) {
          if (constant.getRaw() == ILong3.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)131:
        temp = readValue(buffer);
        Long ILong4 = (Long) temp;
        if (ILong4 == null) {
          return null;
        }
        for (LevelCode constant : LevelCode.values()) {
          if (constant.getRaw() == ILong4.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)132:
        temp = readValue(buffer);
        Long ILong5 = (Long) temp;
        if (ILong5 == null) {
          return null;
        }
        for (TypeCode constant : TypeCode.values()) {
          if (constant.getRaw() == ILong5.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)133:
        temp = readValue(buffer);
        Long ILong6 = (Long) temp;
        // Code 133 is the only enum case in this family not scanned here; the raw int goes to
        // OptionCodeLookup.fromRaw, and its result is returned as is.
        return ILong6 == null ? null : OptionCodeLookup.fromRaw(ILong6.intValue());
      case (byte)134:
        temp = readValue(buffer);
        Long ILong7 = (Long) temp;
        if (ILong7 == null) {
          return null;
        }
        for (PhaseCode constant : PhaseCode.values()) {
          if (constant.getRaw() == ILong7.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)135:
        temp = readValue(buffer);
        Long ILong8 = (Long) temp;
        if (ILong8 == null) {
          return null;
        }
        for (TrackingConfig constant : TrackingConfig.values()) {
          if (constant.getRaw() == ILong8.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)136:
        temp = readValue(buffer);
        Long ILong9 = (Long) temp;
        if (ILong9 == null) {
          return null;
        }
        for (SettingsResult constant : SettingsResult.values()) {
          if (constant.getRaw() == ILong9.intValue()) {
            return constant;
          }
        }
        return null;
      case (byte)137:
        temp = readValue(buffer);
        List<Object> list7 = temp instanceof List<?> ? (List<Object>)temp : null;
        // Elements 0 to 2 must be byte arrays or null for these casts to pass.
        return list7 == null ? null : new ByteTriple((byte[]) list7.get(0), (byte[]) list7.get(1), (byte[]) list7.get(2));
      case (byte)138:
        temp = readValue(buffer);
        List<Object> list8 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list8 == null ? null : new PairInt((byte[]) list8.get(0), (byte[]) list8.get(1), (byte[]) list8.get(2));
      case (byte)139:
        temp = readValue(buffer);
        List<Object> list9 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list9 == null ? null : new LocationHolder((Long) list9.get(0), (byte[]) list9.get(1));
      case (byte)140:
        temp = readValue(buffer);
        List<Object> list10 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list10 == null ? null : new GroupRecord((String) list10.get(0), (List) list10.get(1), (Map) list10.get(2), (List) list10.get(3));
      case (byte)141:
        temp = readValue(buffer);
        List<Object> list11 = temp instanceof List<?> ? (List<Object>)temp : null;
        // Indices 0 and 3 are cast to ModeCode and LevelCode, the same enums read by cases 130 and
        // 131 above, so those elements must arrive already decoded.
        return list11 == null ? null : new ModeSetting((ModeCode) list11.get(0), (Boolean) list11.get(1), (Long) list11.get(2), (LevelCode) list11.get(3));
      case (byte)142:
        temp = readValue(buffer);
        List<Object> list12 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list12 == null ? null : new AdvertiseDataArgs((Boolean) list12.get(0), (Boolean) list12.get(1), (List) list12.get(2), (Map) list12.get(3), (List) list12.get(4));
      case (byte)143:
        temp = readValue(buffer);
        List<Object> list13 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list13 == null ? null : new TextValue((String) list13.get(0));
      case (byte)144:
        temp = readValue(buffer);
        List<Object> list14 = temp instanceof List<?> ? (List<Object>)temp : null;
        // TripleInt takes a single String from index 0, the same shape TextValue reads under code
        // 143.
        return list14 == null ? null : new TripleInt((String) list14.get(0));
      case (byte)145:
        temp = readValue(buffer);
        List<Object> list15 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list15 == null ? null : new IdentifiedText((Long) list15.get(0), (String) list15.get(1));
      case (byte)146:
        temp = readValue(buffer);
        List<Object> list16 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list16 == null ? null : new IdentifiedLists((Long) list16.get(0), (String) list16.get(1), (List) list16.get(2), (List) list16.get(3));
      case (byte)147:
        temp = readValue(buffer);
        List<Object> list17 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list17 == null ? null : new IdentifiedFlagLists((Long) list17.get(0), (String) list17.get(1), (Boolean) list17.get(2), (List) list17.get(3), (List) list17.get(4));
      case (byte)148:
        temp = readValue(buffer);
        List<Object> list18 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list18 == null ? null : new ActivityUpdate((Long) list18.get(0), (String) list18.get(1), (List) list18.get(2));
      case (byte)149:
        temp = readValue(buffer);
        List<Object> list19 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list19 == null ? null : new LocationUpdate((Long) list19.get(0), (String) list19.get(1), (List) list19.get(2), (List) list19.get(3), (List) list19.get(4));
      case (byte)150:
        temp = readValue(buffer);
        List<Object> list20 = temp instanceof List<?> ? (List<Object>)temp : null;
        return list20 == null ? null : new IntPair((Long) list20.get(0), (String) list20.get(1), (Boolean) list20.get(2), (List) list20.get(3), (List) list20.get(4));
      default:
        // Type bytes below 129 or above 150 in this family fall through to the superclass reader.
        return super.readValueOfType(type, buffer);
    }
    }
  }

  /**
   * Writes exactly one type byte and then calls writeValue again on the payload, so the tag always comes
   * before the value it marks, which is the order readValueOfType depends on. The first instanceof match wins.
   * Each break stops control from falling into the next family's checks, which would write a
   * second tag.
   */
  @Override
  public final void writeValue(ExposedByteArrayOutputStream stream, Object value) {
    switch (this.family) {
    case 0:
    if (value instanceof StringRecord) {
      stream.write(129);
      // The fourteen fields go out in first-to-fourteenth order, matching indices 0 to 13 read by
      // case 129 of readValueOfType in family 0.
      writeValue(stream, CollectionsKt.listOf(new String[] {((StringRecord)value).first, ((StringRecord)value).second, ((StringRecord)value).third, ((StringRecord)value).fourth, ((StringRecord)value).fifth, ((StringRecord)value).sixth, ((StringRecord)value).seventh, ((StringRecord)value).eighth, ((StringRecord)value).ninth, ((StringRecord)value).tenth, ((StringRecord)value).eleventh, ((StringRecord)value).twelfth, ((StringRecord)value).thirteenth, ((StringRecord)value).fourteenth}));
    } else if (value instanceof RecordEntry) {
      stream.write(130);
      writeValue(stream, CollectionsKt.listOf(new Object[] {((RecordEntry)value).key, ((RecordEntry)value).record, ((RecordEntry)value).flag, ((RecordEntry)value).values}));
    } else {
      super.writeValue(stream, value);
    }
    break;
    case 1:
    if (value instanceof StatusCode) {
      stream.write(129);
      // The raw value is widened to long here, so a raw value of 2 goes out as 2L, the Long that
      // case 129 of readValueOfType in family 1 expects.
      writeValue(stream, (long) ((StatusCode) value).getRaw());
    } else if (value instanceof EntryKind) {
      stream.write(130);
      writeValue(stream, (long) ((EntryKind) value).getRaw());
    } else if (value instanceof TextGroup) {
      stream.write(131);
      writeValue(stream, CollectionsKt.listOf(new String[] {((TextGroup)value).first, ((TextGroup)value).second, ((TextGroup)value).third, ((TextGroup)value).fourth}));
    } else if (value instanceof StatusMessage) {
      stream.write(132);
      writeValue(stream, CollectionsKt.listOf(new Object[] {((StatusMessage)value).code, ((StatusMessage)value).message}));
    } else if (value instanceof FlagSet) {
      stream.write(133);
      // The three Boolean fields go out in order, matching FlagSet indices 0 to 2 in readValueOfType.
      writeValue(stream, CollectionsKt.listOf(new Boolean[] {((FlagSet)value).firstFlag, ((FlagSet)value).secondFlag, ((FlagSet)value).thirdFlag}));
    } else {
      super.writeValue(stream, value);
    }
    break;
    case 2:
    if (value instanceof SettingsState) {
      stream.write(129);
      // firstFlag, secondFlag and values are written in the order readValueOfType reads them back, as indices 0,
      // 1 and 2.
      writeValue(stream, CollectionsKt.listOf(new Object[] {((SettingsState)value).firstFlag, ((SettingsState)value).secondFlag, ((SettingsState)value).values}));
    } else if (value instanceof SingleFlag) {
      stream.write(130);
      writeValue(stream, CollectionsKt.listOf(((SingleFlag)value).flag));
    } else {
      super.writeValue(stream, value);
    }
    break;
    default:
    if (value instanceof StateCode) {
      stream.write(129);
      // getRaw is passed as is here, unlike the long cast in family 1, while readValueOfType still reads the
      // payload back as a Long.
      writeValue(stream, ((StateCode) value).getRaw());
    } else if (value instanceof ModeCode) {
      stream.write(130);
      writeValue(stream, ((ModeCode) value).getRaw());
    } else if (value instanceof LevelCode) {
      stream.write(131);
      writeValue(stream, ((LevelCode) value).getRaw());
    } else if (value instanceof TypeCode) {
      stream.write(132);
      writeValue(stream, ((TypeCode) value).getRaw());
    } else if (value instanceof OptionCode) {
      stream.write(133);
      // OptionCode is tagged 133, the code whose reader delegates to OptionCodeLookup.fromRaw.
      writeValue(stream, ((OptionCode) value).getRaw());
    } else if (value instanceof PhaseCode) {
      stream.write(134);
      writeValue(stream, ((PhaseCode) value).getRaw());
    } else if (value instanceof TrackingConfig) {
      stream.write(135);
      writeValue(stream, ((TrackingConfig) value).getRaw());
    } else if (value instanceof SettingsResult) {
      stream.write(136);
      writeValue(stream, ((SettingsResult) value).getRaw());
    } else if (value instanceof ByteTriple) {
      stream.write(137);
      // Records in this family supply their own field lists through toList, so the element order
      // there must match the index order their case in readValueOfType reads.
      writeValue(stream, ((ByteTriple)value).toList());
    } else if (value instanceof PairInt) {
      stream.write(138);
      writeValue(stream, ((PairInt)value).toList());
    } else if (value instanceof LocationHolder) {
      stream.write(139);
      writeValue(stream, ((LocationHolder)value).toList());
    } else if (value instanceof GroupRecord) {
      stream.write(140);
      writeValue(stream, ((GroupRecord)value).toList());
    } else if (value instanceof ModeSetting) {
      stream.write(141);
      writeValue(stream, ((ModeSetting)value).toList());
    } else if (value instanceof AdvertiseDataArgs) {
      stream.write(142);
      writeValue(stream, ((AdvertiseDataArgs)value).toList());
    } else if (value instanceof TextValue) {
      stream.write(143);
      // TextValue and TripleInt are written through listOf with their single value field, and readValueOfType
      // reads that value back from element 0 of a list.
      writeValue(stream, CollectionsKt.listOf(((TextValue)value).value));
    } else if (value instanceof TripleInt) {
      stream.write(144);
      writeValue(stream, CollectionsKt.listOf(((TripleInt)value).value));
    } else if (value instanceof IdentifiedText) {
      stream.write(145);
      writeValue(stream, ((IdentifiedText)value).toList());
    } else if (value instanceof IdentifiedLists) {
      stream.write(146);
      writeValue(stream, ((IdentifiedLists)value).toList());
    } else if (value instanceof IdentifiedFlagLists) {
      stream.write(147);
      writeValue(stream, ((IdentifiedFlagLists)value).toList());
    } else if (value instanceof ActivityUpdate) {
      stream.write(148);
      writeValue(stream, ((ActivityUpdate)value).toList());
    } else if (value instanceof LocationUpdate) {
      stream.write(149);
      writeValue(stream, ((LocationUpdate)value).toList());
    } else if (value instanceof IntPair) {
      stream.write(150);
      writeValue(stream, ((IntPair)value).toList());
    } else {
      // Any value with no case here, null included since instanceof is false for null, goes to the
      // superclass writer.
      super.writeValue(stream, value);
    }
    break;
    }
  }
}
