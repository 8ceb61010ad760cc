/*
 * One listener class handles clicks for several credential list views, and the integer kind chosen
 * at construction picks the behaviour. Both public constructors store source and target as Any,
 * and onClick casts them back by kind, so kind must match the argument types or the click throws
 * ClassCastException. Most branches pass a row and optional content pair to the shared action. A
 * non-navigation row with a divider instead toggles an inline list whose CredentialListBinder gets
 * the same action.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.View
import com.soltario.mobile.databinding.ItemRecyclerviewEmptyBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

// kind 0-2: content button holders, 3: credential row holder, any other: empty holder's primary button
class CredentialClickListener private constructor (

    private val kind: Int,
    private val action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit,
    private val source: Any,
    private val target: Any,
) : View.OnClickListener {

    /**
     * Row constructor: kind is fixed at 3, so the click handles expansion or forwarding for the
     * whole row.
     */
    constructor(
        source: CredentialRow,
        target: CredentialItemViewHolder,
        action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit,
    ) : this(3, action, source, target)
    /**
     * Caller supplies kind: 0, 1 or 2 need the matching button holder as source, and other values
     * need a CredentialRow source with a PrimaryButton target.
     */
    constructor(
        action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit,
        source: Any,
        target: CredentialRowContent,
        kind: Int,
    ) : this(kind, action, source, target)

    override fun onClick(v: View) {

        when(kind){

            0 -> {

                source as CredentialContentViewHolder.PrimaryButton
                target as CredentialRowContent

                // The reported row is the button holder's parent, paired with the content it was
                // built for.
                action(source.parent to target)
            }

            1 -> {

                source as CredentialContentViewHolder.SecondaryButton
                target as CredentialRowContent

                action(source.parent to target)
            }

            2 -> {

                source as CredentialContentViewHolder.TertiaryButton
                target as CredentialRowContent

                action(source.parent to target)
            }

            3 -> {

                source as CredentialRow
                target as CredentialItemViewHolder
                // Only the Item subtype is handled; any other CredentialRow throws here.
                val item = source as CredentialRow.Item

                // Navigation rows never expand inline and go straight to action with null content.
                if(!item.header.navigation){

                    // A row with a divider toggles its nested list instead of calling action, and
                    // buttons in that list later report through the same action.
                    if(target.showDivider)

                        target.binding.secondItem.toggleContent(
                            ItemRecyclerviewEmptyBinding::inflate,
                            CredentialListBinder(
                                item, action
                            )
                        )

                    else action(source to null)
                }
                else action(source to null)
            }

            else -> {

                // The row and the primary button content are both reported, so the action knows
                // which button was pressed.
                source as CredentialRow
                target as CredentialRowContent.PrimaryButton
                action(source to target)
            }
        }
    }
}
