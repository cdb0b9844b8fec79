/*
 * Declares a composable target marker, so the Compose compiler can report calls that mix this
 * target with another and name it "Valtatia Composable".
 */
package com.valtatia.ui.composition

import androidx.compose.runtime.ComposableTargetMarker

/** Marks composables that emit into the LayoutNode tree. */
@Retention(AnnotationRetention.BINARY)
@ComposableTargetMarker(description = "Valtatia Composable")
@Target(
    AnnotationTarget.FILE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER
)
annotation class ValtatiaComposable
