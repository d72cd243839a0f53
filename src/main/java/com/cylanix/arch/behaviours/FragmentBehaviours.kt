package com.cylanix.arch.behaviours

import androidx.fragment.app.Fragment
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.ReflectiveFieldCalls
import com.cylanix.arch.base.FindAnnotatedFragmentBehaviours
import javax.inject.Inject

/**
 * The list order set here is the order of every forwarded callback, and the order in which
 * behaviours get the chance to consume menu items.
 */
internal fun createFragmentBehaviours(bus: StickyEventBus, fragment: Fragment): List<FragmentBehaviour> {
    val fns: MutableList<FragmentBehaviour> = mutableListOf()

    // Only fields marked AutoBusRegister are passed on for bus registration.
    val autoBusFields = ReflectiveFieldCalls.fieldsFrom(fragment)
            .filter { ReflectiveFieldCalls.hasAnnotation(it, AutoBusRegister::class.java) }
            .map { ReflectiveFieldCalls.makeAccessible(it) }

    fns += AutoRegisterFragmentFieldsBehaviour(bus, autoBusFields, fragment)
    fns += FindAnnotatedFragmentBehaviours(fragment, bus)

    // Lazy values from @Inject fields are expanded, and only those that turn out to be
    // FragmentBehaviours are kept.
    fns += ReflectiveFieldCalls.fieldsFrom(fragment)
            .asSequence()
            .filter { ReflectiveFieldCalls.hasAnnotation(it, Inject::class.java) }
            .map { ReflectiveFieldCalls.makeAccessible(it) }
            .map { ReflectiveFieldCalls.getObjectFromField(it, fragment) }
            .map { ReflectiveFieldCalls.expandLazyObj(it) }
            .plus(AutoRegisterFragmentObjectBehaviour(bus, fragment))
            .filterIsInstance<FragmentBehaviour>()

    // The handler scans every field, annotated or not.
    fns += FragmentBehaviourHandler(bus, ReflectiveFieldCalls.fieldsFrom(fragment)
            .map { ReflectiveFieldCalls.makeAccessible(it) }
            .map { ReflectiveFieldCalls.getObjectFromField(it, fragment) }
            .map { ReflectiveFieldCalls.expandLazyObj(it) }
            .filterIsInstance<FragmentBehaviour>())

    return fns
}
