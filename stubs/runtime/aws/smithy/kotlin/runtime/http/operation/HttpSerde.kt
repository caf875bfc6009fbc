// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Turns an operation's input into an HTTP request. */
public interface HttpSerializer<T> {
    /** A serializer whose request is built in one step, with no streamed body. */
    public interface NonStreaming<T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

/** Turns an HTTP response into an operation's output, or throws the error it carries. */
public interface HttpDeserializer<T> {
    /** A deserializer that gets the whole body at once ([payload] is null when it is empty). */
    public interface NonStreaming<T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
