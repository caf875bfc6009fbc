// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.operation

/** The context one operation runs in, handed to its serializer and deserializer. */
public class ExecutionContext
