package flatbuffers;

import java.nio.ByteBuffer;

public class FlatBufferTable {

  protected ByteBuffer buffer;
  protected int offset;
  private int vtableLength;
  private int vtableOffset;

  public FlatBufferTable() {
    super();
    // Every table instance runs the version check when it is constructed.
    VersionCheck.verify();
  }

  protected int indirect(int i) {
    // Follows a relative offset: if the int at 40 is 12, the result is 52.
    return i + buffer.getInt(i);
  }

  protected int getSlotOffset(int i) {
    // Slots past the end of the vtable return 0, which callers treat as a missing field.
    return i < vtableLength ? buffer.getShort(vtableOffset + i) : 0;
  }

  // Points the table at a buffer position and reads where its vtable lies and how long it is.
  protected void init(int index, ByteBuffer byteBuffer) {
    buffer = byteBuffer;
    // A null buffer resets all positions to 0, so slot lookups return 0.
    if (byteBuffer != null) {
      offset = index;
      // The table starts with a signed distance back to its vtable, for example index 100 holding
      // 20 gives vtable 80.
      int start = vtableOffset = index - byteBuffer.getInt(index);
      vtableLength = buffer.getShort(start);
    } else {
      offset = 0;
      vtableOffset = 0;
      vtableLength = 0;
    }
  }

  // Skips the 4-byte length prefix of the vector.
  protected int getVectorStart(int i) {
    int position = i + offset;
    // Example: position 100 holding 20 puts the length at 120 and the first element at 124.
    return position + buffer.getInt(position) + 4;
  }

  protected int getVectorLength(int i) {
    int position = i + offset;
    int vector = position + buffer.getInt(position);
    // The length prefix counts elements, not bytes.
    return buffer.getInt(vector);
  }
}
