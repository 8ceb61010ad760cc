/*
 * Wraps a processor and one instruction as a Runnable, so that run() passes both, in that order,
 * to the static InstructionProcessor.process.
 */
package com.fennevio.androidsdk.goid.internal;

final class MdocCredentialCompanion implements Runnable {
  private final InstructionProcessor m_parent;
  private final InstructionProcessor.Instruction m_instruction;

  public MdocCredentialCompanion(
      InstructionProcessor parent, InstructionProcessor.Instruction instruction) {
    this.m_parent = parent;
    this.m_instruction = instruction;
  }

  @Override
  public final void run() {
    InstructionProcessor.process(this.m_parent, this.m_instruction);
  }
}
