package app.workprogress;

import cytanex.Database;

import statements.SqlStatement;

public final class DeleteWorkProgressQuery extends SqlStatement {
  public final int variant;

  public DeleteWorkProgressQuery(final Database database, int variant) {
    super(database);
    this.variant = variant;
  }

  @Override
  public final String buildSql() {
    // Variant 0 deletes one work spec's progress by id; any other variant clears the whole table.
    switch (variant) {
      case 0:
        return "DELETE from WorkProgress where work_spec_id=?";
      default:
        return "DELETE FROM WorkProgress";
    }
  }
}
