/*
 * Tests the GetDevEnvironment body deserializer by running JSON through
 * deserializeGetDevEnvironmentOperationBody into a fresh response builder and building the result.
 * The cases cover strings, lists of nested structs, an integer, two enums, a timestamp and the
 * nested persistentStorage object. They also cover unknown enum values, empty lists and null list
 * elements.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentStatus
import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentResponse
import aws.sdk.kotlin.services.codecatalyst.model.InstanceType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class GetDevEnvironmentOperationDeserializerTest {
    /**
     * read calls build directly, without correctErrors, so the response holds only what the JSON
     * supplied.
     */
    private fun read(json: String): GetDevEnvironmentResponse =
        GetDevEnvironmentResponse.Builder().also { deserializeGetDevEnvironmentOperationBody(it, json.encodeToByteArray()) }.build()

    @Test
    fun readsListsNestedStructEnumsAndTimestamp() {
        val env = read(
            """{"id":"dev-1","spaceName":"s","projectName":"p","alias":"mine","creatorId":"u-1",
               "ides":[{"name":"VSCode","runtime":"img:1"},{"name":"IntelliJ"}],
               "inactivityTimeoutMinutes":15,"instanceType":"dev.standard1.large",
               "lastUpdatedTime":"2024-03-04T05:06:07Z","persistentStorage":{"sizeInGiB":64},
               "repositories":[{"repositoryName":"r","branchName":"main"}],
               "status":"STOPPED","statusReason":"idle","vpcConnectionName":"vpc","future":[{"x":1}]}""",
        )
        assertEquals(listOf("dev-1", "s", "p", "mine", "u-1"), listOf(env.id, env.spaceName, env.projectName, env.alias, env.creatorId))
        // The second IDE has no runtime key, so its runtime is null.
        assertEquals(listOf("VSCode" to "img:1", "IntelliJ" to null), env.ides!!.map { it.name to it.runtime })
        assertEquals(15, env.inactivityTimeoutMinutes)
        assertEquals(InstanceType.DevStandard1Large, env.instanceType)
        assertEquals(Instant.parse("2024-03-04T05:06:07Z"), env.lastUpdatedTime)
        assertEquals(64, env.persistentStorage!!.sizeInGib)
        assertEquals(listOf("r" to "main"), env.repositories!!.map { it.repositoryName to it.branchName })
        assertEquals(DevEnvironmentStatus.Stopped, env.status)
        assertEquals(listOf("idle", "vpc"), listOf(env.statusReason, env.vpcConnectionName))

        // Unrecognised enum strings are kept rather than rejected: the instance type becomes
        // SdkUnknown holding the raw text, and the status keeps "HIBERNATING" as its value. An
        // empty array gives an empty list, not null.
        val unknownValues = read("""{"instanceType":"dev.standard2.huge","status":"HIBERNATING","ides":[]}""")
        assertEquals(InstanceType.SdkUnknown("dev.standard2.huge"), unknownValues.instanceType)
        assertEquals("HIBERNATING", unknownValues.status!!.value)
        assertEquals(emptyList(), unknownValues.ides)
    }

    @Test
    fun aNullListElementFailsTheResponse() {
        // A null element fails the whole response with a DeserializationException naming the list,
        // rather than being dropped.
        val ides = assertFailsWith<DeserializationException> { read("""{"ides":[{"name":"VSCode"},null]}""") }
        assertEquals("Invalid server response, missing required field from 'ides'.", ides.message)
        assertFailsWith<DeserializationException> { read("""{"repositories":[null]}""") }
    }
}
