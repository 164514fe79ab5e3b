/*
 * Hand-written Thrift client for a two-method ping service. Both Iface methods go through one
 * private call, which writes a CALL message with a new sequence id, flushes, then reads the reply
 * on the inherited input protocol. Client keeps no state of its own; it relies on the oprot_,
 * iprot_ and seqid_ fields of TServiceClient. Calls on one instance must not overlap, because the
 * write and the read share those protocols and that counter.
 */
package com.evrovan.bizdev.polaris.client.example;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Example Thrift client of the server's PingTService: {@code string ping()} and
 * {@code string pingMessage(1: string msg)}.
 */
public class PingTService {

	public interface Iface {

		String ping() throws TException;

		String pingMessage(String msg) throws TException;
	}

	public static class Client extends TServiceClient implements Iface {

		public Client(TProtocol protocol) {
			super(protocol);
		}

		@Override
		public String ping() throws TException {
			// A null argument leaves the args struct empty, which matches ping having no
			// parameters.
			return call("ping", null);
		}

		@Override
		public String pingMessage(String msg) throws TException {
			// A null msg is sent as an empty args struct, the same bytes as ping's arguments, so
			// the server sees no field 1.
			return call("pingMessage", msg);
		}

		/**
		 * Sends the call with its optional string argument (field 1) and reads the string result (field 0)
		 */
		private String call(String methodName, String arg) throws TException {
			// The pre-increment gives each call a fresh id, which the reply must echo. The first
			// call on a new client sends 1.
			oprot_.writeMessageBegin(new TMessage(methodName, TMessageType.CALL, ++seqid_));
			oprot_.writeStructBegin(new TStruct(methodName + "_args"));
			if (null != arg) {
				oprot_.writeFieldBegin(new TField("msg", TType.STRING, (short) 1));
				oprot_.writeString(arg);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			oprot_.writeStructEnd();
			oprot_.writeMessageEnd();
			// Nothing reaches the server until this flush, and the reply is read only after it.
			oprot_.getTransport().flush();

			TMessage message = iprot_.readMessageBegin();
			// A server-side error arrives as an EXCEPTION message. It is read in full and rethrown
			// before the sequence id is checked.
			if (message.type == TMessageType.EXCEPTION) {
				TApplicationException e = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw e;
			}
			// This check comes after the exception branch, so an exception reply surfaces as that
			// exception even if its id does not match.
			if (message.seqid != seqid_) {
				throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, methodName + " failed: out of sequence response");
			}
			String result = null;
			iprot_.readStructBegin();
			// A string in field 0 is the result. Every other field is skipped by its type so that
			// the loop can still reach STOP.
			for (TField field = iprot_.readFieldBegin(); field.type != TType.STOP; field = iprot_.readFieldBegin()) {
				if (field.id == 0 && field.type == TType.STRING) {
					result = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field.type);
				}
				iprot_.readFieldEnd();
			}
			iprot_.readStructEnd();
			iprot_.readMessageEnd();
			// An empty result struct, or one whose field 0 was not a string, ends here as
			// MISSING_RESULT instead of returning null.
			if (null == result) {
				throw new TApplicationException(TApplicationException.MISSING_RESULT, methodName + " failed: unknown result");
			}
			return result;
		}
	}
}
