/*
 * Defines the protobuf request that carries one crypto command at a time, the nested message types
 * for each command and for the key blobs they carry, and a Wire ProtoAdapter for every type. A
 * CryptoRequest has fourteen nullable slots on tags 1 to 14, and its constructor rejects any
 * instance with more than one filled, so every built or decoded request names at most one command.
 * All bytes pass through the companion ADAPTERs: encodedSize measures a value, encode writes its
 * tags in ascending order (descending on the reverse writer), decode walks the tags and rebuilds
 * the object through its constructor, and redact copies it with unknown fields dropped. equals,
 * hashCode and toString work from the same fields the adapters carry, and tags the schema does not
 * know are kept in unknownFields so they survive a decode and re-encode.
 */
package com.adyen.ipp.protobuf.crypto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level request whose fourteen constructor parameters are the optional commands, numbered 1 to
 * 14 on the wire in the order listed. A slot is present when it is non-null, not when its content
 * is non-empty: an empty nested message such as RequestExportKsn() still counts as set and is
 * still written. Unknown fields default to empty and hold whatever unrecognised tags a decode met,
 * so they can be written back unchanged.
 */
class CryptoRequest(
  val request_key_load_get_public_key: RequestKeyLoadGetPublicKey? = null,
  val request_export_dukpt_state: RequestExportDukptState? = null,
  val request_import_dukpt_state: RequestImportDukptState? = null,
  val request_export_ksn: RequestExportKsn? = null,
  val request_clean_dukpt_state: RequestCleanDukptState? = null,
  val request_pin_key_load_get_public_key: RequestPinKeyLoadGetPublicKey? = null,
  val request_pin_export_dukpt_state: RequestPinExportDukptState? = null,
  val request_pin_import_dukpt_state: RequestPinImportDukptState? = null,
  val request_pin_export_ksn: RequestPinExportKsn? = null,
  val request_pin_clean_dukpt_state: RequestPinCleanDukptState? = null,
  val request_get_pin: RequestGetPin? = null,
  val request_key_load_public_key: RequestKeyLoadPublicKey? = null,
  val request_load_initial_keys: RequestLoadInitialKeys? = null,
  val request_initial_key_loading_key_sign: RequestInitialKeyLoadingKeySign? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CryptoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so there is no builder path. Instances are made with named
   * constructor arguments, and a changed request is a new instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Runs on every construction, including the one at the end of ADAPTER.decode, so the one-of rule
   * holds for all instances no matter how they were made.
   */
  init {
    // countNonNull counts the filled slots, and require throws IllegalArgumentException with the
    // listed message when the count is above one. A count of zero passes, so CryptoRequest() is
    // valid and encodes to no bytes beyond its unknown fields. Bytes that carry, for example, both
    // tag 2 and tag 11 therefore fail to decode with this exception instead of producing a request
    // with two commands.
    require(
      1 >= (
        countNonNull(request_key_load_get_public_key,
            request_export_dukpt_state,
            request_import_dukpt_state,
            request_export_ksn,
            request_clean_dukpt_state,
            request_pin_key_load_get_public_key, request_pin_export_dukpt_state,
            request_pin_import_dukpt_state, request_pin_export_ksn,
            request_pin_clean_dukpt_state, request_get_pin, request_key_load_public_key,
            request_load_initial_keys, request_initial_key_loading_key_sign)
          ),
    ) {
      "At most one of request_key_load_get_public_key, request_export_dukpt_state, request_import_dukpt_state, request_export_ksn, request_clean_dukpt_state, request_pin_key_load_get_public_key, request_pin_export_dukpt_state, request_pin_import_dukpt_state, request_pin_export_ksn, request_pin_clean_dukpt_state, request_get_pin, request_key_load_public_key, request_load_initial_keys, request_initial_key_loading_key_sign may be non-null"
    }
  }

  /**
   * Equal only when the unknown bytes match and every slot matches under the nested type's own
   * equals. Two requests holding equal commands but different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    // Identity short-cut: the same instance is equal to itself without any field comparison.
    if (other === this) return true
    if (other !is CryptoRequest) return false
    // Unknown fields take part in equality, so a request decoded from bytes with an extra
    // unrecognised tag differs from one built in code with the same command.
    if (unknownFields != other.unknownFields) return false
    if (request_key_load_get_public_key != other.request_key_load_get_public_key) return false
    if (request_export_dukpt_state != other.request_export_dukpt_state) return false
    if (request_import_dukpt_state != other.request_import_dukpt_state) return false
    if (request_export_ksn != other.request_export_ksn) return false
    if (request_clean_dukpt_state != other.request_clean_dukpt_state) return false
    if (request_pin_key_load_get_public_key != other.request_pin_key_load_get_public_key)
        return false
    if (request_pin_export_dukpt_state != other.request_pin_export_dukpt_state) return false
    if (request_pin_import_dukpt_state != other.request_pin_import_dukpt_state) return false
    if (request_pin_export_ksn != other.request_pin_export_ksn) return false
    if (request_pin_clean_dukpt_state != other.request_pin_clean_dukpt_state) return false
    if (request_get_pin != other.request_get_pin) return false
    if (request_key_load_public_key != other.request_key_load_public_key) return false
    if (request_load_initial_keys != other.request_load_initial_keys) return false
    if (request_initial_key_loading_key_sign != other.request_initial_key_loading_key_sign)
        return false
    return true
  }

  /**
   * Computed once and cached in the base class's hashCode field, where zero means not yet
   * computed; a value that truly works out to zero is therefore recomputed on every call. The
   * result starts from the unknown fields' hash, and each slot then adds its term after the
   * running value is multiplied by 37, in tag order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null slot contributes 0, since calling hashCode on a null receiver in Kotlin yields 0,
      // but the multiplication by 37 still happens. The order of these lines therefore fixes the
      // final value, and reordering them changes every hash without changing equality.
      result = result * 37 + (request_key_load_get_public_key?.unknownFields.hashCode() ?: 0)

      result = result * 37 + (request_export_dukpt_state?.unknownFields.hashCode() ?: 0)

      // For this slot the term is the nested message's full hash, which includes its payload,
      // while the lines above take only the nested unknown fields' hash.
      result = result * 37 + (request_import_dukpt_state?.hashCode() ?: 0)

      result = result * 37 + (request_export_ksn?.unknownFields.hashCode() ?: 0)

      result = result * 37 + (request_clean_dukpt_state?.unknownFields.hashCode() ?: 0)

      // The two safe calls here mean a null slot gives null and the elvis operator turns that into
      // 0. The value is the same 0 as on the lines without the second safe call.
      result = result * 37 + (request_pin_key_load_get_public_key?.unknownFields?.hashCode() ?: 0)
      result = result * 37 + (request_pin_export_dukpt_state?.unknownFields?.hashCode() ?: 0)
      result = result * 37 + (request_pin_import_dukpt_state?.hashCode() ?: 0)

      result = result * 37 + (request_pin_export_ksn?.unknownFields.hashCode() ?: 0)

      result = result * 37 + (request_pin_clean_dukpt_state?.unknownFields.hashCode() ?: 0)

      // The nested PIN request's full hash folds in all ten of its fields, so two requests that
      // differ only in, say, the timeout almost always hash differently.
      result = result * 37 + (request_get_pin?.hashCode() ?: 0)

      result = result * 37 + (request_key_load_public_key?.unknownFields.hashCode() ?: 0)

      // The initial-key-load command's hash covers its optional block and both lists, element by
      // element.
      result = result * 37 + (request_load_initial_keys?.hashCode() ?: 0)

      result = result * 37 + (request_initial_key_loading_key_sign?.hashCode() ?: 0)

      // Stored so later calls on this immutable instance return at once. Since the fields never
      // change after construction, the cached value cannot go stale.
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints only the filled slots as name=value, each through the nested message's own toString,
   * joined with a comma and space inside CryptoRequest{...}. Unknown fields are never printed. A
   * request with nothing set prints CryptoRequest{}, and one holding only an empty export-KSN
   * command prints CryptoRequest{request_export_ksn=RequestExportKsn{}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_key_load_get_public_key != null) {
      result += """request_key_load_get_public_key=$request_key_load_get_public_key"""
    }

    if (request_export_dukpt_state != null) {
      result += """request_export_dukpt_state=$request_export_dukpt_state"""
    }

    if (request_import_dukpt_state != null) {
      result += """request_import_dukpt_state=$request_import_dukpt_state"""
    }

    if (request_export_ksn != null) {
      result += """request_export_ksn=$request_export_ksn"""
    }

    if (request_clean_dukpt_state != null) {
      result += """request_clean_dukpt_state=$request_clean_dukpt_state"""
    }

    if (request_pin_key_load_get_public_key != null) {
      result += """request_pin_key_load_get_public_key=$request_pin_key_load_get_public_key"""
    }

    if (request_pin_export_dukpt_state != null) {
      result += """request_pin_export_dukpt_state=$request_pin_export_dukpt_state"""
    }

    if (request_pin_import_dukpt_state != null) {
      result += """request_pin_import_dukpt_state=$request_pin_import_dukpt_state"""
    }

    if (request_pin_export_ksn != null) {
      result += """request_pin_export_ksn=$request_pin_export_ksn"""
    }

    if (request_pin_clean_dukpt_state != null) {
      result += """request_pin_clean_dukpt_state=$request_pin_clean_dukpt_state"""
    }

    if (request_get_pin != null) {
      result += """request_get_pin=$request_get_pin"""
    }

    if (request_key_load_public_key != null) {
      result += """request_key_load_public_key=$request_key_load_public_key"""
    }

    if (request_load_initial_keys != null) {
      result += """request_load_initial_keys=$request_load_initial_keys"""
    }

    if (request_initial_key_loading_key_sign != null) {
      result += """request_initial_key_loading_key_sign=$request_initial_key_loading_key_sign"""
    }

    // Because of the one-of rule the list holds at most one entry, so the separator never appears
    // in practice.
    return result.joinToString(prefix = "CryptoRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Command with no fields of its own, placed in CryptoRequest's slot 1. Its meaning comes
   * entirely from which slot it occupies, and its only state is the unknown bytes a decode
   * collected.
   */
  class RequestKeyLoadGetPublicKey(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestKeyLoadGetPublicKey, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build the message with its constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * With no known fields, two instances are equal exactly when their unknown bytes are equal, so
     * any two built with the default argument are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestKeyLoadGetPublicKey) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Cached like the outer request's hash; the value is simply the hash of the unknown bytes.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The list is never filled, so this always prints RequestKeyLoadGetPublicKey{}, whatever
     * unknown bytes the instance holds.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestKeyLoadGetPublicKey{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Adapter handed to the Message base class and used by CryptoRequest's adapter for tag 1.
       * LENGTH_DELIMITED means that, when embedded, the message goes out as a key, a byte count
       * and the body. The type URL string is the name used when the message is packed into a
       * protobuf Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestKeyLoadGetPublicKey> = object :
          ProtoAdapter<RequestKeyLoadGetPublicKey>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestKeyLoadGetPublicKey::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestKeyLoadGetPublicKey", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // The body is only the retained unknown bytes, so a plain instance measures 0. Inside
        // CryptoRequest that grows to 2 bytes: one key byte for tag 1 and one length byte holding
        // 0.
        override fun encodedSize(value: RequestKeyLoadGetPublicKey): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes the unknown bytes back verbatim, so fields the schema does not know pass through
        // a decode and re-encode unchanged.
        override fun encode(writer: ProtoWriter, value: RequestKeyLoadGetPublicKey) {
          writer.writeBytes(value.unknownFields)
        }

        // With a single write, order does not matter here; the reverse writer receives the same
        // bytes as the forward one.
        override fun encode(writer: ReverseProtoWriter, value: RequestKeyLoadGetPublicKey) {
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads to the end of this message's bytes and returns all fields handed to
        // readUnknownField. The type has no known tags, so every field lands in unknownFields;
        // empty input yields an instance equal to RequestKeyLoadGetPublicKey().
        override fun decode(reader: ProtoReader): RequestKeyLoadGetPublicKey {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestKeyLoadGetPublicKey(
            unknownFields = unknownFields
          )
        }

        // Drops the unknown bytes, so the result is always equal to a freshly constructed
        // instance.
        override fun redact(value: RequestKeyLoadGetPublicKey): RequestKeyLoadGetPublicKey =
            RequestKeyLoadGetPublicKey(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serial version used when the message is written with Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command that fills CryptoRequest's slot 2. Setting it is the whole request; no
   * parameters travel with it.
   */
  class RequestExportDukptState(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestExportDukptState, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality rests only on unknown bytes, matching the adapter, which carries nothing else.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestExportDukptState) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Hash of the unknown bytes, computed on first use and then cached in the base field.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints RequestExportDukptState{} in every case, because the list stays empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestExportDukptState{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Used by the outer adapter for tag 2. Embedded empty, the slot costs 2 bytes: key byte 18
       * (tag 2 shifted left three bits, plus wire type 2) and a zero length.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestExportDukptState> = object :
          ProtoAdapter<RequestExportDukptState>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestExportDukptState::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestExportDukptState", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // An instance that was decoded from bytes holding an unknown varint field 5 with value 1
        // would keep those 2 bytes and measure 2 here.
        override fun encodedSize(value: RequestExportDukptState): Int {
          var size = value.unknownFields.size
          return size
        }

        // Only unknown bytes exist to write, so the forward and reverse encoders produce identical
        // output.
        override fun encode(writer: ProtoWriter, value: RequestExportDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestExportDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        // No tag is recognised, so every field read goes through readUnknownField and is kept in
        // the order met.
        override fun decode(reader: ProtoReader): RequestExportDukptState {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestExportDukptState(
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes; the result equals RequestExportDukptState().
        override fun redact(value: RequestExportDukptState): RequestExportDukptState =
            RequestExportDukptState(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command for CryptoRequest's slot 4, present by being non-null rather than by any
   * content.
   */
  class RequestExportKsn(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestExportKsn, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Instances compare by their unknown bytes alone.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestExportKsn) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Lazily computed and cached; a hash of exactly zero is recomputed on each call because zero
     * marks the cache as empty.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The string is always RequestExportKsn{}; unknown bytes are not shown.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestExportKsn{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Serves tag 4 in the outer request, where an empty instance takes key byte 34 plus a zero
       * length, 2 bytes in all.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestExportKsn> = object : ProtoAdapter<RequestExportKsn>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestExportKsn::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestExportKsn", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Size equals the retained unknown bytes, zero for an instance built in code.
        override fun encodedSize(value: RequestExportKsn): Int {
          var size = value.unknownFields.size
          return size
        }

        // Pass-through write of unknown bytes; with none, the body is empty.
        override fun encode(writer: ProtoWriter, value: RequestExportKsn) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestExportKsn) {
          writer.writeBytes(value.unknownFields)
        }

        // Each field in the input is treated as unknown and collected, since the type declares
        // none.
        override fun decode(reader: ProtoReader): RequestExportKsn {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestExportKsn(
            unknownFields = unknownFields
          )
        }

        // Returns an instance with no unknown bytes, equal to one built with defaults.
        override fun redact(value: RequestExportKsn): RequestExportKsn = RequestExportKsn(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command for CryptoRequest's slot 5.
   */
  class RequestCleanDukptState(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestCleanDukptState, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Identity, type and unknown-byte checks make up the whole comparison.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestCleanDukptState) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Cached hash of the unknown bytes.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Always prints RequestCleanDukptState{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestCleanDukptState{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Serves tag 5 of the outer request; an empty body costs key byte 42 and a zero length
       * there.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestCleanDukptState> = object :
          ProtoAdapter<RequestCleanDukptState>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestCleanDukptState::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestCleanDukptState", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Counts only unknown bytes, so the value is 0 unless the instance came from a decode that
        // met fields.
        override fun encodedSize(value: RequestCleanDukptState): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes nothing for a plain instance, since the unknown bytes are empty.
        override fun encode(writer: ProtoWriter, value: RequestCleanDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestCleanDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        // Every field read is unrecognised and goes to unknownFields.
        override fun decode(reader: ProtoReader): RequestCleanDukptState {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestCleanDukptState(
            unknownFields = unknownFields
          )
        }

        // Returns the empty form, dropping whatever unknown bytes the input held.
        override fun redact(value: RequestCleanDukptState): RequestCleanDukptState =
            RequestCleanDukptState(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command in CryptoRequest's slot 6, the PIN counterpart of the slot 1 command.
   */
  class RequestPinKeyLoadGetPublicKey(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestPinKeyLoadGetPublicKey, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality is on unknown bytes only.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestPinKeyLoadGetPublicKey) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Hash of the unknown bytes, cached after the first call.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints RequestPinKeyLoadGetPublicKey{} regardless of content.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestPinKeyLoadGetPublicKey{", separator = ", ",
          postfix = "}")
    }

    companion object {
      /**
       * Used for tag 6 by the outer adapter, where the key byte is 50 and an empty body adds a
       * zero length.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestPinKeyLoadGetPublicKey> = object :
          ProtoAdapter<RequestPinKeyLoadGetPublicKey>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestPinKeyLoadGetPublicKey::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinKeyLoadGetPublicKey", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Body size is the unknown bytes' length.
        override fun encodedSize(value: RequestPinKeyLoadGetPublicKey): Int {
          var size = value.unknownFields.size
          return size
        }

        // Re-emits unknown bytes as they were read.
        override fun encode(writer: ProtoWriter, value: RequestPinKeyLoadGetPublicKey) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestPinKeyLoadGetPublicKey) {
          writer.writeBytes(value.unknownFields)
        }

        // With no known tags, everything read is kept as unknown.
        override fun decode(reader: ProtoReader): RequestPinKeyLoadGetPublicKey {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestPinKeyLoadGetPublicKey(
            unknownFields = unknownFields
          )
        }

        // Clears unknown bytes, yielding an instance equal to the default one.
        override fun redact(value: RequestPinKeyLoadGetPublicKey): RequestPinKeyLoadGetPublicKey =
            RequestPinKeyLoadGetPublicKey(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command for CryptoRequest's slot 7.
   */
  class RequestPinExportDukptState(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestPinExportDukptState, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal when their unknown bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestPinExportDukptState) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Cached on first use; zero means not computed yet.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Always RequestPinExportDukptState{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestPinExportDukptState{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Serves tag 7 outside, costing key byte 58 plus length, 2 bytes when empty.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestPinExportDukptState> = object :
          ProtoAdapter<RequestPinExportDukptState>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestPinExportDukptState::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinExportDukptState", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Measures only the unknown bytes.
        override fun encodedSize(value: RequestPinExportDukptState): Int {
          var size = value.unknownFields.size
          return size
        }

        // Forward write of the unknown bytes; the reverse version below writes the same bytes.
        override fun encode(writer: ProtoWriter, value: RequestPinExportDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestPinExportDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        // Collects every field as unknown.
        override fun decode(reader: ProtoReader): RequestPinExportDukptState {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestPinExportDukptState(
            unknownFields = unknownFields
          )
        }

        // Empty result, equal to RequestPinExportDukptState().
        override fun redact(value: RequestPinExportDukptState): RequestPinExportDukptState =
            RequestPinExportDukptState(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Command in CryptoRequest's slot 8 that carries one opaque bytes field, payload, on tag 1.
   * Payload defaults to empty, and an empty payload is never written, so after a round trip empty
   * and absent are the same.
   */
  class RequestPinImportDukptState(
    payload: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestPinImportDukptState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Held as an immutable ByteString; its content is passed on unchanged by encode and redact.
     */
    val payload: ByteString = payload

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when the unknown bytes and the payload bytes match; ByteString compares content, not
     * identity.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestPinImportDukptState) return false
      if (unknownFields != other.unknownFields) return false
      if (payload != other.payload) return false
      return true
    }

    /**
     * The payload's hash is folded in after the unknown bytes' hash multiplied by 37, then the sum
     * is cached.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payload.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Payload is always printed, even when empty, through ByteString's own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """payload=$payload"""
      return result.joinToString(prefix = "RequestPinImportDukptState{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Serves tag 8 of the outer request.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestPinImportDukptState> = object :
          ProtoAdapter<RequestPinImportDukptState>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestPinImportDukptState::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinImportDukptState", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Adds the payload's cost only when non-empty. A 16-byte payload costs 18 bytes: one key
        // byte for tag 1, one length byte, sixteen data bytes; a 200-byte payload needs a two-byte
        // length, 203 bytes in all.
        override fun encodedSize(value: RequestPinImportDukptState): Int {
          var size = value.unknownFields.size
          if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.payload)
          return size
        }

        // Known field first, then unknown bytes, so re-encoded output keeps the recognised field
        // ahead of the unrecognised ones.
        override fun encode(writer: ProtoWriter, value: RequestPinImportDukptState) {
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output from the end backward, so unknown bytes go in first and
        // the payload after, producing the same layout as the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: RequestPinImportDukptState) {
          writer.writeBytes(value.unknownFields)
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
        }

        // The payload starts empty and stays empty when tag 1 never appears; any other tag is kept
        // as unknown.
        override fun decode(reader: ProtoReader): RequestPinImportDukptState {
          var payload: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears more than once, each read replaces the last, so the final
              // occurrence wins.
              1 -> payload = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestPinImportDukptState(
            payload = payload,
            unknownFields = unknownFields
          )
        }

        // Keeps the payload as it is and drops only the unknown bytes.
        override fun redact(value: RequestPinImportDukptState): RequestPinImportDukptState =
            RequestPinImportDukptState(
          payload = value.payload,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization of this message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Command in CryptoRequest's slot 3 with a single bytes field, payload, on tag 1; the non-PIN
   * twin of the slot 8 command.
   */
  class RequestImportDukptState(
    payload: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestImportDukptState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Opaque bytes; the code neither checks length nor reads the content.
     */
    val payload: ByteString = payload

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Payload equality is by content, so two instances built from separate copies of the same
     * bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestImportDukptState) return false
      if (unknownFields != other.unknownFields) return false
      if (payload != other.payload) return false
      return true
    }

    /**
     * Combined as unknown-bytes hash times 37 plus payload hash, stored after the first call.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payload.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Payload printed unconditionally, in the ByteString's own format.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """payload=$payload"""
      return result.joinToString(prefix = "RequestImportDukptState{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Used for tag 3 in the outer request. A 32-byte payload makes a 34-byte body, and the outer
       * slot then costs 36: key byte, length byte, body.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestImportDukptState> = object :
          ProtoAdapter<RequestImportDukptState>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestImportDukptState::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestImportDukptState", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // An empty payload adds nothing, so a default instance measures zero.
        override fun encodedSize(value: RequestImportDukptState): Int {
          var size = value.unknownFields.size
          if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.payload)
          return size
        }

        // Skips the payload when empty, matching encodedSize, so the size written by the outer
        // length prefix agrees with the bytes that follow.
        override fun encode(writer: ProtoWriter, value: RequestImportDukptState) {
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first on the reverse writer, which places them after the payload in the
        // finished output.
        override fun encode(writer: ReverseProtoWriter, value: RequestImportDukptState) {
          writer.writeBytes(value.unknownFields)
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
        }

        // Fields other than tag 1 end up in unknownFields and come back out on the next encode.
        override fun decode(reader: ProtoReader): RequestImportDukptState {
          var payload: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 overwrites the earlier value.
              1 -> payload = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestImportDukptState(
            payload = payload,
            unknownFields = unknownFields
          )
        }

        // Keeps the payload and clears unknown bytes only.
        override fun redact(value: RequestImportDukptState): RequestImportDukptState =
            RequestImportDukptState(
          payload = value.payload,
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command for CryptoRequest's slot 9.
   */
  class RequestPinExportKsn(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestPinExportKsn, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality depends only on unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestPinExportKsn) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Cached hash of the unknown bytes.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Always prints RequestPinExportKsn{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestPinExportKsn{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Serves tag 9 of the outer request, key byte 74; an empty instance costs 2 bytes there.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestPinExportKsn> = object : ProtoAdapter<RequestPinExportKsn>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestPinExportKsn::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinExportKsn", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Zero for any instance built in code.
        override fun encodedSize(value: RequestPinExportKsn): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes back unrecognised bytes unchanged.
        override fun encode(writer: ProtoWriter, value: RequestPinExportKsn) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestPinExportKsn) {
          writer.writeBytes(value.unknownFields)
        }

        // Treats all tags as unknown.
        override fun decode(reader: ProtoReader): RequestPinExportKsn {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestPinExportKsn(
            unknownFields = unknownFields
          )
        }

        // Returns the default-equal form with unknown bytes removed.
        override fun redact(value: RequestPinExportKsn): RequestPinExportKsn = RequestPinExportKsn(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command for CryptoRequest's slot 10.
   */
  class RequestPinCleanDukptState(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestPinCleanDukptState, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same rule as the other empty commands: equal when unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestPinCleanDukptState) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Hash computed once and reused.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints RequestPinCleanDukptState{} regardless of unknown content.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestPinCleanDukptState{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Used for tag 10 outside, key byte 82.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestPinCleanDukptState> = object :
          ProtoAdapter<RequestPinCleanDukptState>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestPinCleanDukptState::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinCleanDukptState", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Measures the unknown bytes only.
        override fun encodedSize(value: RequestPinCleanDukptState): Int {
          var size = value.unknownFields.size
          return size
        }

        // Writes the unknown bytes; nothing else exists to write.
        override fun encode(writer: ProtoWriter, value: RequestPinCleanDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestPinCleanDukptState) {
          writer.writeBytes(value.unknownFields)
        }

        // Every field met is stored as unknown.
        override fun decode(reader: ProtoReader): RequestPinCleanDukptState {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestPinCleanDukptState(
            unknownFields = unknownFields
          )
        }

        // Clears unknown bytes.
        override fun redact(value: RequestPinCleanDukptState): RequestPinCleanDukptState =
            RequestPinCleanDukptState(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Parameters of the PIN-entry command in CryptoRequest's slot 11: ten fields numbered 1 to 10 in
   * constructor order, each defaulting to its proto3 zero value. A field at its default is not
   * written, and a missing field decodes back to that default, so the two cases cannot be told
   * apart after a round trip.
   */
  class RequestGetPin(
    view_id: Long = 0L,
    title: String = "",
    amount: String = "",
    prompt: String = "",
    startup: String = "",
    extra: String = "",
    timeout: Long = 0L,
    show_upside_down: Boolean = false,
    enable_bypass_pin: Boolean = false,
    pan_token: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestGetPin, Nothing>(ADAPTER, unknownFields) {
    /**
     * Carried as uint64 on tag 1 but stored in a signed Long, so wire values at or above 2^63 show
     * up here as negative numbers.
     */
    val view_id: Long = view_id

    /**
     * String on tag 2; like the other four strings it is written only when not empty.
     */
    val title: String = title

    val amount: String = amount

    val prompt: String = prompt

    val startup: String = startup

    val extra: String = extra

    /**
     * Also uint64, on tag 7, stored in a Long with the same sign behaviour as view_id; the code
     * attaches no unit to it.
     */
    val timeout: Long = timeout

    /**
     * Bool on tag 8, written only when true.
     */
    val show_upside_down: Boolean = show_upside_down

    /**
     * Bool on tag 9, written only when true.
     */
    val enable_bypass_pin: Boolean = enable_bypass_pin

    /**
     * Bytes on tag 10, written only when non-empty.
     */
    val pan_token: ByteString = pan_token

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknown bytes and then all ten fields in tag order; any single difference, such as
     * one flag, makes the two unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestGetPin) return false
      if (unknownFields != other.unknownFields) return false
      if (view_id != other.view_id) return false
      if (title != other.title) return false
      if (amount != other.amount) return false
      if (prompt != other.prompt) return false
      if (startup != other.startup) return false
      if (extra != other.extra) return false
      if (timeout != other.timeout) return false
      if (show_upside_down != other.show_upside_down) return false
      if (enable_bypass_pin != other.enable_bypass_pin) return false
      if (pan_token != other.pan_token) return false
      return true
    }

    /**
     * Folds all ten fields in tag order into the unknown bytes' hash, multiplying by 37 before
     * each addition, then caches the result.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + view_id.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + amount.hashCode()
        result = result * 37 + prompt.hashCode()
        result = result * 37 + startup.hashCode()
        result = result * 37 + extra.hashCode()
        result = result * 37 + timeout.hashCode()
        result = result * 37 + show_upside_down.hashCode()
        result = result * 37 + enable_bypass_pin.hashCode()
        result = result * 37 + pan_token.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints every field, defaults included, unlike the outer request, which skips empty slots.
     * The five string fields pass through sanitize before joining, while numbers, flags and
     * pan_token print through their own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """view_id=$view_id"""
      result += """title=${sanitize(title)}"""
      result += """amount=${sanitize(amount)}"""
      result += """prompt=${sanitize(prompt)}"""
      result += """startup=${sanitize(startup)}"""
      result += """extra=${sanitize(extra)}"""
      result += """timeout=$timeout"""
      result += """show_upside_down=$show_upside_down"""
      result += """enable_bypass_pin=$enable_bypass_pin"""
      result += """pan_token=$pan_token"""
      return result.joinToString(prefix = "RequestGetPin{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Serves tag 11 of the outer request. Each field's cost is counted and written only when it
       * differs from its default.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestGetPin> = object : ProtoAdapter<RequestGetPin>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestGetPin::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestGetPin", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Sums unknown bytes and each non-default field. With view_id 300 and title "Hi" and the
        // rest at defaults, view_id costs 3 bytes (key plus two-byte varint) and title 4 (key,
        // length, two characters), so the body measures 7.
        override fun encodedSize(value: RequestGetPin): Int {
          var size = value.unknownFields.size
          // UINT64 writes the Long's bits as an unsigned varint: 1 takes one byte, 300 two, and
          // any negative Long the full ten, each plus a one-byte key.
          if (value.view_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.view_id)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.amount)
          if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
          if (value.startup != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.startup)
          if (value.extra != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.extra)
          if (value.timeout != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.timeout)
          // Comparing with false means only true is counted; a true flag costs 2 bytes, a key and
          // a one-byte value.
          if (value.show_upside_down != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
              value.show_upside_down)
          if (value.enable_bypass_pin != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
              value.enable_bypass_pin)
          if (value.pan_token != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(10,
              value.pan_token)
          return size
        }

        // Writes known fields in ascending tag order with defaults skipped, then the unknown
        // bytes, mirroring encodedSize so the outer length prefix is exact.
        override fun encode(writer: ProtoWriter, value: RequestGetPin) {
          if (value.view_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.view_id)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount)
          if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
          if (value.startup != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.startup)
          if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra)
          if (value.timeout != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.timeout)
          if (value.show_upside_down != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
              value.show_upside_down)
          if (value.enable_bypass_pin != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
              value.enable_bypass_pin)
          if (value.pan_token != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 10,
              value.pan_token)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer gets the fields highest tag first with unknown bytes before them, so the
        // finished bytes have the same layout as the forward encoder's.
        override fun encode(writer: ReverseProtoWriter, value: RequestGetPin) {
          writer.writeBytes(value.unknownFields)
          if (value.pan_token != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 10,
              value.pan_token)
          if (value.enable_bypass_pin != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
              value.enable_bypass_pin)
          if (value.show_upside_down != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
              value.show_upside_down)
          if (value.timeout != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.timeout)
          if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra)
          if (value.startup != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.startup)
          if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
          if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          if (value.view_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.view_id)
        }

        // Each local starts at the same default the constructor uses, so a tag that never appears
        // leaves its field at the default.
        override fun decode(reader: ProtoReader): RequestGetPin {
          var view_id: Long = 0L
          var title: String = ""
          var amount: String = ""
          var prompt: String = ""
          var startup: String = ""
          var extra: String = ""
          var timeout: Long = 0L
          var show_upside_down: Boolean = false
          var enable_bypass_pin: Boolean = false
          var pan_token: ByteString = ByteString.EMPTY
          // Fields may arrive in any order; the when below dispatches by tag, and anything outside
          // 1 to 10 is stored as unknown.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A value sent more than once is overwritten, so the last occurrence of a tag wins
              // for every field here.
              1 -> view_id = ProtoAdapter.UINT64.decode(reader)
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> amount = ProtoAdapter.STRING.decode(reader)
              4 -> prompt = ProtoAdapter.STRING.decode(reader)
              5 -> startup = ProtoAdapter.STRING.decode(reader)
              6 -> extra = ProtoAdapter.STRING.decode(reader)
              7 -> timeout = ProtoAdapter.UINT64.decode(reader)
              // Decodes the bool from its varint.
              8 -> show_upside_down = ProtoAdapter.BOOL.decode(reader)
              9 -> enable_bypass_pin = ProtoAdapter.BOOL.decode(reader)
              // pan_token is read as raw bytes with no length or format check.
              10 -> pan_token = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Rebuilt through the constructor, which copies each value into its matching property.
          return RequestGetPin(
            view_id = view_id,
            title = title,
            amount = amount,
            prompt = prompt,
            startup = startup,
            extra = extra,
            timeout = timeout,
            show_upside_down = show_upside_down,
            enable_bypass_pin = enable_bypass_pin,
            pan_token = pan_token,
            unknownFields = unknownFields
          )
        }

        // Copies all ten fields unchanged and clears only the unknown bytes.
        override fun redact(value: RequestGetPin): RequestGetPin = RequestGetPin(
          view_id = value.view_id,
          title = value.title,
          amount = value.amount,
          prompt = value.prompt,
          startup = value.startup,
          extra = value.extra,
          timeout = value.timeout,
          show_upside_down = value.show_upside_down,
          enable_bypass_pin = value.enable_bypass_pin,
          pan_token = value.pan_token,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Empty command for CryptoRequest's slot 12.
   */
  class RequestKeyLoadPublicKey(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestKeyLoadPublicKey, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes decide equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestKeyLoadPublicKey) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Hash of the unknown bytes, cached.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Always RequestKeyLoadPublicKey{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "RequestKeyLoadPublicKey{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Serves tag 12 of the outer request, key byte 98, 2 bytes when empty.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestKeyLoadPublicKey> = object :
          ProtoAdapter<RequestKeyLoadPublicKey>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestKeyLoadPublicKey::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestKeyLoadPublicKey", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Counts only unknown bytes.
        override fun encodedSize(value: RequestKeyLoadPublicKey): Int {
          var size = value.unknownFields.size
          return size
        }

        // Unknown bytes pass through as read.
        override fun encode(writer: ProtoWriter, value: RequestKeyLoadPublicKey) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: RequestKeyLoadPublicKey) {
          writer.writeBytes(value.unknownFields)
        }

        // Nothing is recognised, so all fields are kept as unknown.
        override fun decode(reader: ProtoReader): RequestKeyLoadPublicKey {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestKeyLoadPublicKey(
            unknownFields = unknownFields
          )
        }

        // Drops unknown bytes, leaving the default-equal form.
        override fun redact(value: RequestKeyLoadPublicKey): RequestKeyLoadPublicKey =
            RequestKeyLoadPublicKey(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Command in CryptoRequest's slot 13 carrying an optional TR34Block on tag 1, a list of KSN on
   * tag 3 and a list of TR31Block on tag 4. The adapter handles no tag 2, so a field 2 in the
   * input is kept among the unknown bytes. Lists default to empty and the block to null.
   */
  class RequestLoadInitialKeys(
    val tr34_block: TR34Block? = null,
    initial_ksns: List<KSN> = emptyList(),
    tr31_blocks: List<TR31Block> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestLoadInitialKeys, Nothing>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf stores the list so the property cannot be changed through it; its name
     * argument labels any error it reports about the list.
     */
    val initial_ksns: List<KSN> = immutableCopyOf("initial_ksns", initial_ksns)

    /**
     * Same handling for the TR31 block list.
     */
    val tr31_blocks: List<TR31Block> = immutableCopyOf("tr31_blocks", tr31_blocks)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists compare element by element in order, so the same KSNs in a different order make two
     * instances unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestLoadInitialKeys) return false
      if (unknownFields != other.unknownFields) return false
      if (tr34_block != other.tr34_block) return false
      if (initial_ksns != other.initial_ksns) return false
      if (tr31_blocks != other.tr31_blocks) return false
      return true
    }

    /**
     * Folds in the block's hash, or 0 when it is null, then each list's hash, all after
     * multiplying by 37; the list hashes depend on element order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (tr34_block?.hashCode() ?: 0)
        result = result * 37 + initial_ksns.hashCode()
        result = result * 37 + tr31_blocks.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Omits the block when null and each list when empty; an instance with only two KSNs prints
     * RequestLoadInitialKeys{initial_ksns=[...]} with each KSN in its own format.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (tr34_block != null) result += """tr34_block=$tr34_block"""
      if (initial_ksns.isNotEmpty()) result += """initial_ksns=$initial_ksns"""
      if (tr31_blocks.isNotEmpty()) result += """tr31_blocks=$tr31_blocks"""
      return result.joinToString(prefix = "RequestLoadInitialKeys{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Serves tag 13 of the outer request.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestLoadInitialKeys> = object :
          ProtoAdapter<RequestLoadInitialKeys>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestLoadInitialKeys::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestLoadInitialKeys", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Unlike the scalar fields, no default check is made here: the adapter calls cover null
        // and empty themselves.
        override fun encodedSize(value: RequestLoadInitialKeys): Int {
          var size = value.unknownFields.size
          // encodedSizeWithTag returns 0 for a null value, so a missing block costs nothing.
          size += TR34Block.ADAPTER.encodedSizeWithTag(1, value.tr34_block)
          // asRepeated sizes each element as its own tagged, length-prefixed entry. Two KSNs with
          // 10-byte blobs give 12-byte bodies each (key, length, ten bytes), so each entry is 14
          // bytes and the list 28; an empty list adds 0.
          size += KSN.ADAPTER.asRepeated().encodedSizeWithTag(3, value.initial_ksns)
          size += TR31Block.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tr31_blocks)
          return size
        }

        // A null block writes nothing, and each list element is written as a separate tag 3 or tag
        // 4 field in list order, followed by the unknown bytes.
        override fun encode(writer: ProtoWriter, value: RequestLoadInitialKeys) {
          TR34Block.ADAPTER.encodeWithTag(writer, 1, value.tr34_block)
          KSN.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.initial_ksns)
          TR31Block.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tr31_blocks)
          writer.writeBytes(value.unknownFields)
        }

        // Tags go out highest first after the unknown bytes, so the reverse writer's finished
        // bytes have the same layout as the forward encoder's.
        override fun encode(writer: ReverseProtoWriter, value: RequestLoadInitialKeys) {
          writer.writeBytes(value.unknownFields)
          TR31Block.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tr31_blocks)
          KSN.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.initial_ksns)
          TR34Block.ADAPTER.encodeWithTag(writer, 1, value.tr34_block)
        }

        // Lists accumulate in the order entries arrive, so the element order on the wire becomes
        // the list order; the block is replaced if tag 1 appears twice.
        override fun decode(reader: ProtoReader): RequestLoadInitialKeys {
          var tr34_block: TR34Block? = null
          val initial_ksns = mutableListOf<KSN>()
          val tr31_blocks = mutableListOf<TR31Block>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> tr34_block = TR34Block.ADAPTER.decode(reader)
              // Each tag 3 field adds one KSN; zero such fields leave the list empty.
              3 -> initial_ksns.add(KSN.ADAPTER.decode(reader))
              4 -> tr31_blocks.add(TR31Block.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable lists are passed to the constructor, which stores them through
          // immutableCopyOf.
          return RequestLoadInitialKeys(
            tr34_block = tr34_block,
            initial_ksns = initial_ksns,
            tr31_blocks = tr31_blocks,
            unknownFields = unknownFields
          )
        }

        // Redacts the block and each list element through their own adapters, which keep each blob
        // and drop its unknown bytes, and clears this message's unknown bytes; every blob
        // therefore survives redaction.
        override fun redact(value: RequestLoadInitialKeys): RequestLoadInitialKeys =
            RequestLoadInitialKeys(
          tr34_block = value.tr34_block?.let(TR34Block.ADAPTER::redact),
          initial_ksns = value.initial_ksns.redactElements(KSN.ADAPTER),
          tr31_blocks = value.tr31_blocks.redactElements(TR31Block.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Command in CryptoRequest's slot 14 carrying one opaque payload on tag 1.
   */
  class RequestInitialKeyLoadingKeySign(
    payload: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestInitialKeyLoadingKeySign, Nothing>(ADAPTER, unknownFields) {
    /**
     * Bytes passed through untouched by encode, decode and redact.
     */
    val payload: ByteString = payload

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when both unknown bytes and payload content match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestInitialKeyLoadingKeySign) return false
      if (unknownFields != other.unknownFields) return false
      if (payload != other.payload) return false
      return true
    }

    /**
     * Payload hash folded after the unknown bytes' hash times 37, then cached.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payload.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Payload always printed, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """payload=$payload"""
      return result.joinToString(prefix = "RequestInitialKeyLoadingKeySign{", separator = ", ",
          postfix = "}")
    }

    companion object {
      /**
       * Serves tag 14 of the outer request; the key byte there is 114, still one byte as it is
       * below 128. A 64-byte payload gives a 66-byte body and a 68-byte outer slot.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestInitialKeyLoadingKeySign> = object :
          ProtoAdapter<RequestInitialKeyLoadingKeySign>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestInitialKeyLoadingKeySign::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestInitialKeyLoadingKeySign", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Payload counted only when non-empty, matching encode.
        override fun encodedSize(value: RequestInitialKeyLoadingKeySign): Int {
          var size = value.unknownFields.size
          if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.payload)
          return size
        }

        // Known field first, unknown bytes after.
        override fun encode(writer: ProtoWriter, value: RequestInitialKeyLoadingKeySign) {
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encoder, giving the same final layout.
        override fun encode(writer: ReverseProtoWriter, value: RequestInitialKeyLoadingKeySign) {
          writer.writeBytes(value.unknownFields)
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
        }

        // Missing tag 1 leaves the payload empty; other tags become unknown bytes.
        override fun decode(reader: ProtoReader): RequestInitialKeyLoadingKeySign {
          var payload: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Later occurrences of tag 1 replace earlier ones.
              1 -> payload = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestInitialKeyLoadingKeySign(
            payload = payload,
            unknownFields = unknownFields
          )
        }

        // Keeps the payload and clears unknown bytes.
        override fun redact(value: RequestInitialKeyLoadingKeySign):
            RequestInitialKeyLoadingKeySign = RequestInitialKeyLoadingKeySign(
          payload = value.payload,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wrapper for one opaque bytes field, blob, on tag 1; instances fill RequestLoadInitialKeys'
   * initial_ksns list.
   */
  class KSN(
    blob: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<KSN, Nothing>(ADAPTER, unknownFields) {
    /**
     * Raw bytes with no length or format check in this code.
     */
    val blob: ByteString = blob

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Blob content and unknown bytes decide equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is KSN) return false
      if (unknownFields != other.unknownFields) return false
      if (blob != other.blob) return false
      return true
    }

    /**
     * Unknown bytes' hash times 37 plus the blob's hash, cached after first use.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + blob.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Always prints the blob, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """blob=$blob"""
      return result.joinToString(prefix = "KSN{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Each list element in RequestLoadInitialKeys goes through this adapter as one tag 3 entry.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<KSN> = object : ProtoAdapter<KSN>(
        FieldEncoding.LENGTH_DELIMITED, 
        KSN::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.KSN", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // A 10-byte blob gives a 12-byte body; an empty blob gives 0.
        override fun encodedSize(value: KSN): Int {
          var size = value.unknownFields.size
          if (value.blob != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.blob)
          return size
        }

        // Blob first, then unknown bytes.
        override fun encode(writer: ProtoWriter, value: KSN) {
          if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first on the reverse writer, matching the forward layout once finished.
        override fun encode(writer: ReverseProtoWriter, value: KSN) {
          writer.writeBytes(value.unknownFields)
          if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
        }

        // Only tag 1 is recognised; the last tag 1 wins.
        override fun decode(reader: ProtoReader): KSN {
          var blob: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> blob = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return KSN(
            blob = blob,
            unknownFields = unknownFields
          )
        }

        // Keeps the blob and drops unknown bytes; RequestLoadInitialKeys' redact relies on this
        // for every list element.
        override fun redact(value: KSN): KSN = KSN(
          blob = value.blob,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wrapper for one opaque bytes field, blob, on tag 1; instances fill RequestLoadInitialKeys'
   * tr31_blocks list.
   */
  class TR31Block(
    blob: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TR31Block, Nothing>(ADAPTER, unknownFields) {
    /**
     * Raw block bytes, never parsed here.
     */
    val blob: ByteString = blob

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compared by unknown bytes and blob content.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TR31Block) return false
      if (unknownFields != other.unknownFields) return false
      if (blob != other.blob) return false
      return true
    }

    /**
     * Cached combination of the unknown bytes' and blob's hashes.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + blob.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints the blob in ByteString's format.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """blob=$blob"""
      return result.joinToString(prefix = "TR31Block{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Used for each tag 4 entry of RequestLoadInitialKeys.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TR31Block> = object : ProtoAdapter<TR31Block>(
        FieldEncoding.LENGTH_DELIMITED, 
        TR31Block::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.TR31Block", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Key byte, length varint and blob bytes when the blob is non-empty, plus unknown bytes.
        override fun encodedSize(value: TR31Block): Int {
          var size = value.unknownFields.size
          if (value.blob != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.blob)
          return size
        }

        // Skips an empty blob, so a default instance writes an empty body.
        override fun encode(writer: ProtoWriter, value: TR31Block) {
          if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-order twin of the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: TR31Block) {
          writer.writeBytes(value.unknownFields)
          if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
        }

        // A missing tag 1 leaves an empty blob.
        override fun decode(reader: ProtoReader): TR31Block {
          var blob: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> blob = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TR31Block(
            blob = blob,
            unknownFields = unknownFields
          )
        }

        // Blob kept, unknown bytes dropped.
        override fun redact(value: TR31Block): TR31Block = TR31Block(
          blob = value.blob,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wrapper for one opaque bytes field, blob, on tag 1; it fills RequestLoadInitialKeys' single
   * optional tr34_block slot.
   */
  class TR34Block(
    blob: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TR34Block, Nothing>(ADAPTER, unknownFields) {
    /**
     * Raw block bytes with no check on size or form.
     */
    val blob: ByteString = blob

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compared by unknown bytes and blob content.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TR34Block) return false
      if (unknownFields != other.unknownFields) return false
      if (blob != other.blob) return false
      return true
    }

    /**
     * Hash of unknown bytes and blob, computed once.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + blob.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints the blob even when it is empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """blob=$blob"""
      return result.joinToString(prefix = "TR34Block{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Used for tag 1 of RequestLoadInitialKeys, where a null block is skipped entirely.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TR34Block> = object : ProtoAdapter<TR34Block>(
        FieldEncoding.LENGTH_DELIMITED, 
        TR34Block::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.TR34Block", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // A 100-byte blob costs 102 bytes in the body: key, one-byte length, data.
        override fun encodedSize(value: TR34Block): Int {
          var size = value.unknownFields.size
          if (value.blob != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.blob)
          return size
        }

        // Blob then unknown bytes.
        override fun encode(writer: ProtoWriter, value: TR34Block) {
          if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-order write giving the same final bytes.
        override fun encode(writer: ReverseProtoWriter, value: TR34Block) {
          writer.writeBytes(value.unknownFields)
          if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
        }

        // Last tag 1 wins; others become unknown.
        override fun decode(reader: ProtoReader): TR34Block {
          var blob: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> blob = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TR34Block(
            blob = blob,
            unknownFields = unknownFields
          )
        }

        // Keeps the blob, clears unknown bytes.
        override fun redact(value: TR34Block): TR34Block = TR34Block(
          blob = value.blob,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Message with a single opaque payload on tag 1, encoded and decoded through its own ADAPTER.
   */
  class RequestNativeSign(
    payload: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RequestNativeSign, Nothing>(ADAPTER, unknownFields) {
    /**
     * Bytes carried without inspection.
     */
    val payload: ByteString = payload

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when unknown bytes and payload content match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RequestNativeSign) return false
      if (unknownFields != other.unknownFields) return false
      if (payload != other.payload) return false
      return true
    }

    /**
     * Cached hash over unknown bytes and payload.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payload.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Payload always printed.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """payload=$payload"""
      return result.joinToString(prefix = "RequestNativeSign{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Standalone adapter for this type, following the same tag 1 bytes layout as the other
       * payload commands.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<RequestNativeSign> = object : ProtoAdapter<RequestNativeSign>(
        FieldEncoding.LENGTH_DELIMITED, 
        RequestNativeSign::class, 
        "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestNativeSign", 
        Syntax.PROTO_3, 
        null, 
        "message.proto"
      ) {
        // Payload cost added only when non-empty.
        override fun encodedSize(value: RequestNativeSign): Int {
          var size = value.unknownFields.size
          if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
              value.payload)
          return size
        }

        // Payload first, unknown bytes after.
        override fun encode(writer: ProtoWriter, value: RequestNativeSign) {
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: RequestNativeSign) {
          writer.writeBytes(value.unknownFields)
          if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
              value.payload)
        }

        // Tag 1 fills the payload, last one winning; the rest is kept as unknown.
        override fun decode(reader: ProtoReader): RequestNativeSign {
          var payload: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> payload = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RequestNativeSign(
            payload = payload,
            unknownFields = unknownFields
          )
        }

        // Keeps the payload, drops unknown bytes.
        override fun redact(value: RequestNativeSign): RequestNativeSign = RequestNativeSign(
          payload = value.payload,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serial version for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Adapter for the whole request. Every slot is a length-delimited nested message, and each
     * method below walks the fourteen slots by tag number.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CryptoRequest> = object : ProtoAdapter<CryptoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CryptoRequest::class, 
      "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest", 
      Syntax.PROTO_3, 
      null, 
      "message.proto"
    ) {
      // Sums every slot through encodedSizeWithTag, which gives 0 for null, so with the one-of
      // rule at most one term is non-zero besides the unknown bytes. A PIN request with a 7-byte
      // body costs 9 here: key byte 90 for tag 11, one length byte, seven body bytes.
      override fun encodedSize(value: CryptoRequest): Int {
        var size = value.unknownFields.size
        // Each nested adapter's encodedSizeWithTag includes the key and the length prefix as well
        // as the body.
        size += RequestKeyLoadGetPublicKey.ADAPTER.encodedSizeWithTag(1,
            value.request_key_load_get_public_key)
        size += RequestExportDukptState.ADAPTER.encodedSizeWithTag(2,
            value.request_export_dukpt_state)
        size += RequestImportDukptState.ADAPTER.encodedSizeWithTag(3,
            value.request_import_dukpt_state)
        size += RequestExportKsn.ADAPTER.encodedSizeWithTag(4, value.request_export_ksn)
        size += RequestCleanDukptState.ADAPTER.encodedSizeWithTag(5,
            value.request_clean_dukpt_state)
        size += RequestPinKeyLoadGetPublicKey.ADAPTER.encodedSizeWithTag(6,
            value.request_pin_key_load_get_public_key)
        size += RequestPinExportDukptState.ADAPTER.encodedSizeWithTag(7,
            value.request_pin_export_dukpt_state)
        size += RequestPinImportDukptState.ADAPTER.encodedSizeWithTag(8,
            value.request_pin_import_dukpt_state)
        size += RequestPinExportKsn.ADAPTER.encodedSizeWithTag(9, value.request_pin_export_ksn)
        size += RequestPinCleanDukptState.ADAPTER.encodedSizeWithTag(10,
            value.request_pin_clean_dukpt_state)
        // The PIN request's own encodedSize runs here, so its default-skipping rules decide the
        // body length.
        size += RequestGetPin.ADAPTER.encodedSizeWithTag(11, value.request_get_pin)
        size += RequestKeyLoadPublicKey.ADAPTER.encodedSizeWithTag(12,
            value.request_key_load_public_key)
        size += RequestLoadInitialKeys.ADAPTER.encodedSizeWithTag(13,
            value.request_load_initial_keys)
        size += RequestInitialKeyLoadingKeySign.ADAPTER.encodedSizeWithTag(14,
            value.request_initial_key_loading_key_sign)
        return size
      }

      // Writes slots in ascending tag order; null slots write nothing, so in practice one nested
      // message goes out, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, value: CryptoRequest) {
        RequestKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 1,
            value.request_key_load_get_public_key)
        RequestExportDukptState.ADAPTER.encodeWithTag(writer, 2,
            value.request_export_dukpt_state)
        RequestImportDukptState.ADAPTER.encodeWithTag(writer, 3,
            value.request_import_dukpt_state)
        RequestExportKsn.ADAPTER.encodeWithTag(writer, 4, value.request_export_ksn)
        RequestCleanDukptState.ADAPTER.encodeWithTag(writer, 5, value.request_clean_dukpt_state)
        RequestPinKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 6,
            value.request_pin_key_load_get_public_key)
        RequestPinExportDukptState.ADAPTER.encodeWithTag(writer, 7,
            value.request_pin_export_dukpt_state)
        RequestPinImportDukptState.ADAPTER.encodeWithTag(writer, 8,
            value.request_pin_import_dukpt_state)
        RequestPinExportKsn.ADAPTER.encodeWithTag(writer, 9, value.request_pin_export_ksn)
        RequestPinCleanDukptState.ADAPTER.encodeWithTag(writer, 10,
            value.request_pin_clean_dukpt_state)
        // Nested encode writes the key, the length computed by encodedSize, then the body, so the
        // two methods must agree or the prefix will not match the bytes.
        RequestGetPin.ADAPTER.encodeWithTag(writer, 11, value.request_get_pin)
        RequestKeyLoadPublicKey.ADAPTER.encodeWithTag(writer, 12,
            value.request_key_load_public_key)
        RequestLoadInitialKeys.ADAPTER.encodeWithTag(writer, 13,
            value.request_load_initial_keys)
        RequestInitialKeyLoadingKeySign.ADAPTER.encodeWithTag(writer, 14,
            value.request_initial_key_loading_key_sign)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer takes the unknown bytes first and the slots from tag 14 down, so the
      // finished bytes match the forward layout.
      override fun encode(writer: ReverseProtoWriter, value: CryptoRequest) {
        writer.writeBytes(value.unknownFields)
        RequestInitialKeyLoadingKeySign.ADAPTER.encodeWithTag(writer, 14,
            value.request_initial_key_loading_key_sign)
        RequestLoadInitialKeys.ADAPTER.encodeWithTag(writer, 13, value.request_load_initial_keys)
        RequestKeyLoadPublicKey.ADAPTER.encodeWithTag(writer, 12,
            value.request_key_load_public_key)
        RequestGetPin.ADAPTER.encodeWithTag(writer, 11, value.request_get_pin)
        RequestPinCleanDukptState.ADAPTER.encodeWithTag(writer, 10,
            value.request_pin_clean_dukpt_state)
        RequestPinExportKsn.ADAPTER.encodeWithTag(writer, 9, value.request_pin_export_ksn)
        RequestPinImportDukptState.ADAPTER.encodeWithTag(writer, 8,
            value.request_pin_import_dukpt_state)
        RequestPinExportDukptState.ADAPTER.encodeWithTag(writer, 7,
            value.request_pin_export_dukpt_state)
        RequestPinKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 6,
            value.request_pin_key_load_get_public_key)
        RequestCleanDukptState.ADAPTER.encodeWithTag(writer, 5, value.request_clean_dukpt_state)
        RequestExportKsn.ADAPTER.encodeWithTag(writer, 4, value.request_export_ksn)
        RequestImportDukptState.ADAPTER.encodeWithTag(writer, 3,
            value.request_import_dukpt_state)
        RequestExportDukptState.ADAPTER.encodeWithTag(writer, 2,
            value.request_export_dukpt_state)
        RequestKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 1,
            value.request_key_load_get_public_key)
      }

      // Each slot starts null and stays null unless its tag appears, so an input with no known
      // tags decodes to a request with every slot empty.
      override fun decode(reader: ProtoReader): CryptoRequest {
        var request_key_load_get_public_key: RequestKeyLoadGetPublicKey? = null
        var request_export_dukpt_state: RequestExportDukptState? = null
        var request_import_dukpt_state: RequestImportDukptState? = null
        var request_export_ksn: RequestExportKsn? = null
        var request_clean_dukpt_state: RequestCleanDukptState? = null
        var request_pin_key_load_get_public_key: RequestPinKeyLoadGetPublicKey? =
            null
        var request_pin_export_dukpt_state: RequestPinExportDukptState? = null
        var request_pin_import_dukpt_state: RequestPinImportDukptState? = null
        var request_pin_export_ksn: RequestPinExportKsn? = null
        var request_pin_clean_dukpt_state: RequestPinCleanDukptState? = null
        var request_get_pin: RequestGetPin? = null
        var request_key_load_public_key: RequestKeyLoadPublicKey? = null
        var request_load_initial_keys: RequestLoadInitialKeys? = null
        var request_initial_key_loading_key_sign: RequestInitialKeyLoadingKeySign? =
            null
        // forEachTag reads to the end of the input and returns the collected unknown fields; a tag
        // outside 1 to 14 is passed to readUnknownField and kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the slot, so when the same command appears twice only the
            // later one is kept.
            1 -> request_key_load_get_public_key =
                RequestKeyLoadGetPublicKey.ADAPTER.decode(reader)
            2 -> request_export_dukpt_state = RequestExportDukptState.ADAPTER.decode(reader)
            3 -> request_import_dukpt_state = RequestImportDukptState.ADAPTER.decode(reader)
            4 -> request_export_ksn = RequestExportKsn.ADAPTER.decode(reader)
            5 -> request_clean_dukpt_state = RequestCleanDukptState.ADAPTER.decode(reader)
            6 -> request_pin_key_load_get_public_key =
                RequestPinKeyLoadGetPublicKey.ADAPTER.decode(reader)
            7 -> request_pin_export_dukpt_state =
                RequestPinExportDukptState.ADAPTER.decode(reader)
            8 -> request_pin_import_dukpt_state =
                RequestPinImportDukptState.ADAPTER.decode(reader)
            9 -> request_pin_export_ksn = RequestPinExportKsn.ADAPTER.decode(reader)
            10 -> request_pin_clean_dukpt_state =
                RequestPinCleanDukptState.ADAPTER.decode(reader)
            // Two different command tags in one input fill two slots here, and the constructor
            // call below then throws because of the one-of rule.
            11 -> request_get_pin = RequestGetPin.ADAPTER.decode(reader)
            12 -> request_key_load_public_key =
                RequestKeyLoadPublicKey.ADAPTER.decode(reader)
            13 -> request_load_initial_keys = RequestLoadInitialKeys.ADAPTER.decode(reader)
            14 -> request_initial_key_loading_key_sign =
                RequestInitialKeyLoadingKeySign.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction runs the init block, so decoding fails with IllegalArgumentException rather
        // than returning a request with more than one command.
        return CryptoRequest(
          request_key_load_get_public_key = request_key_load_get_public_key,
          request_export_dukpt_state = request_export_dukpt_state,
          request_import_dukpt_state = request_import_dukpt_state,
          request_export_ksn = request_export_ksn,
          request_clean_dukpt_state = request_clean_dukpt_state,
          request_pin_key_load_get_public_key = request_pin_key_load_get_public_key,
          request_pin_export_dukpt_state = request_pin_export_dukpt_state,
          request_pin_import_dukpt_state = request_pin_import_dukpt_state,
          request_pin_export_ksn = request_pin_export_ksn,
          request_pin_clean_dukpt_state = request_pin_clean_dukpt_state,
          request_get_pin = request_get_pin,
          request_key_load_public_key = request_key_load_public_key,
          request_load_initial_keys = request_load_initial_keys,
          request_initial_key_loading_key_sign = request_initial_key_loading_key_sign,
          unknownFields = unknownFields
        )
      }

      // Redacts each filled slot with its own adapter and clears the top-level unknown bytes. Per
      // the nested redact methods, unknown bytes vanish at every level while known fields,
      // payloads and blobs included, are kept as they are.
      override fun redact(value: CryptoRequest): CryptoRequest = CryptoRequest(
        request_key_load_get_public_key =
            value.request_key_load_get_public_key?.let(RequestKeyLoadGetPublicKey.ADAPTER::redact),
        request_export_dukpt_state =
            value.request_export_dukpt_state?.let(RequestExportDukptState.ADAPTER::redact),
        request_import_dukpt_state =
            value.request_import_dukpt_state?.let(RequestImportDukptState.ADAPTER::redact),
        request_export_ksn =
            value.request_export_ksn?.let(RequestExportKsn.ADAPTER::redact),
        request_clean_dukpt_state =
            value.request_clean_dukpt_state?.let(RequestCleanDukptState.ADAPTER::redact),
        request_pin_key_load_get_public_key =
            value.request_pin_key_load_get_public_key?.let(RequestPinKeyLoadGetPublicKey.ADAPTER::redact),
        request_pin_export_dukpt_state =
            value.request_pin_export_dukpt_state?.let(RequestPinExportDukptState.ADAPTER::redact),
        request_pin_import_dukpt_state =
            value.request_pin_import_dukpt_state?.let(RequestPinImportDukptState.ADAPTER::redact),
        request_pin_export_ksn =
            value.request_pin_export_ksn?.let(RequestPinExportKsn.ADAPTER::redact),
        request_pin_clean_dukpt_state =
            value.request_pin_clean_dukpt_state?.let(RequestPinCleanDukptState.ADAPTER::redact),
        request_get_pin =
            value.request_get_pin?.let(RequestGetPin.ADAPTER::redact),
        request_key_load_public_key =
            value.request_key_load_public_key?.let(RequestKeyLoadPublicKey.ADAPTER::redact),
        request_load_initial_keys =
            value.request_load_initial_keys?.let(RequestLoadInitialKeys.ADAPTER::redact),
        request_initial_key_loading_key_sign =
            value.request_initial_key_loading_key_sign?.let(RequestInitialKeyLoadingKeySign.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serial version for Java serialization of the outer request.
     */
    private const val serialVersionUID: Long = 0L
  }
}
